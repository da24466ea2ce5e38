/*
 * Decodes a record log payload into fixed counters and per-dial tables, and answers lookups on
 * those tables. The constructor reads the bytes strictly in sequence through one DataInputStream:
 * an 8-byte date text, six big-endian signed 16-bit counters, then one RecordOKByDegreeInfo per
 * ZYDial constant, followed by one FrameSetRecordOkInfo per constant. The getters only read the
 * two maps after construction and return null when a key or degree index is absent.
 */
package com.elsadex.bluetooth.models

import com.elsadex.bluetooth.util.ZYDial
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.nio.charset.Charset

class ECRecordLogInfo (data: ArrayList<Byte>) {
    val recordDate: String
    /**
     * Each counter is read as a signed short, so the bytes 0xFF 0xFF give -1, not 65535.
     */
    val manualStillRecordTimes: Int
    val remoteStillRecordTimes:Int
    val frameOnStillRecordTimes:Int
    val manualVideoRecordTimes:Int
    val remoteVideoRecordTimes:Int
    val frameOnVideoRecordTimes:Int

    // <ZYDial, RecordOKByDegreeInfo>
    val totalCameraRecordsInfo : Map<ZYDial, RecordOKByDegreeInfo>
    // <ZYDial, FrameSetRecordOkInfo>
    val totalRecordWithFrameInfo : Map<ZYDial, FrameSetRecordOkInfo>

    init {
        val dataInputStream = ByteArrayInputStream(data.toByteArray())
        val dataInputPacket = DataInputStream(dataInputStream)

        val byteArray = ByteArray(8)
        // recordDate
        dataInputPacket.read(byteArray, 0, 8)
        recordDate = String(byteArray, Charset.defaultCharset())

        // 0+8
        manualStillRecordTimes = dataInputPacket.readShort().toInt()
        // 2+8
        remoteStillRecordTimes = dataInputPacket.readShort().toInt()
        // 4+8
        frameOnStillRecordTimes = dataInputPacket.readShort().toInt()
        // 6+8
        manualVideoRecordTimes = dataInputPacket.readShort().toInt()
        // 8+8
        remoteVideoRecordTimes = dataInputPacket.readShort().toInt()
        // 10+8
        frameOnVideoRecordTimes = dataInputPacket.readShort().toInt()

        // <ZYDial, RecordOKByDegreeInfo>
        totalCameraRecordsInfo = ZYDial.values().associateWith {
            // associateWith visits ZYDial.values() in declaration order and keeps that order in
            // the map, so reordering or adding constants changes which bytes each entry consumes.
            RecordOKByDegreeInfo.fromDataInputStream(dataInputPacket)
        }

        // <ZYDial, FrameSetRecordOkInfo>
        totalRecordWithFrameInfo = ZYDial.values().associateWith {
            FrameSetRecordOkInfo.fromDataInputStream(dataInputPacket)
        }

    }

    /**
     * Null when the dial has no entry or degree lies outside the still list, e.g. degree 5 on a
     * three-element list.
     */
    fun getStillRecordCountByDegree(yearKey: ZYDial, degree: Int): Int? {
        return totalCameraRecordsInfo[yearKey]?.still?.getOrNull(degree)
    }

    fun getVideoRecordCountByDegree(yearKey: ZYDial, degree: Int): Int? {
        return totalCameraRecordsInfo[yearKey]?.video?.getOrNull(degree)
    }

    fun getFrameOnStillRecordCount(yearKey: ZYDial): Int? {
        return totalRecordWithFrameInfo[yearKey]?.stillFrameOn
    }

    fun getFrameOffStillRecordCount(yearKey: ZYDial): Int? {
        return totalRecordWithFrameInfo[yearKey]?.stillFrameOff
    }

    fun getFrameOnVideoRecordCount(yearKey: ZYDial): Int? {
        return totalRecordWithFrameInfo[yearKey]?.videoFrameOn
    }

    fun getFrameOffVideRecordCount(yearKey: ZYDial): Int? {
        return totalRecordWithFrameInfo[yearKey]?.videoFrameOff
    }
}
