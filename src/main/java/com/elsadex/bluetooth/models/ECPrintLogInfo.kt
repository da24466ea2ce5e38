/*
 * Parses a print-log byte record into counters: an 8-byte date text, twelve big-endian 16-bit
 * totals, then degree counts and frame counts for each ZYDial value, read in that fixed order. The
 * getters look up one key's counts and return null when the key or index is absent.
 */
package com.elsadex.bluetooth.models

import com.elsadex.bluetooth.util.ZYDial
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException
import java.nio.charset.Charset

/**
 * Throws IOException, such as EOFException from DataInputStream, when the bytes run out before
 * every field is read.
 */
class ECPrintLogInfo @Throws(IOException::class) constructor(data: ArrayList<Byte>) {

    val printDate: String
    val fcExitTimes: Int
    val manualPrintOkTimes: Int
    val remotePrintOkTimes: Int
    val printAttemptTimes: Int
    val printAttemptOkTimes: Int
    val threeDLUTPrintOkTimes: Int
    val doubleDensityPrintOkTimes: Int
    val stillPrintOkTimes: Int
    val withoutQRVideoPrintOkTimes: Int
    val qRVideoPrintOkTimes: Int
    val frameOnStillPrintOkTimes: Int
    val frameOnVideoPrintOkTimes: Int
    val degreePrintTimesByYear: Map<ZYDial, PrintOkTimesByDegreeInfo>
    val framePrintTimesByYear: Map<ZYDial, FrameSetPrintOkInfo>

    init{
        val inputStream = ByteArrayInputStream(data.toByteArray())
        val input = DataInputStream(inputStream)

        // The date text is decoded with the platform default charset, so any byte outside ASCII
        // depends on that charset.
        val dateArray = ByteArray(8)
        input.readFully(dateArray)
        this.printDate = String(dateArray, Charset.defaultCharset())

        // readShort is signed big-endian, so a stored 0xFFFF becomes -1 rather than 65535.
        this.fcExitTimes = input.readShort().toInt()
        this.manualPrintOkTimes = input.readShort().toInt()
        this.remotePrintOkTimes = input.readShort().toInt()
        this.printAttemptTimes = input.readShort().toInt()
        this.printAttemptOkTimes = input.readShort().toInt()
        this.threeDLUTPrintOkTimes = input.readShort().toInt()
        this.doubleDensityPrintOkTimes = input.readShort().toInt()
        this.stillPrintOkTimes = input.readShort().toInt()
        this.withoutQRVideoPrintOkTimes = input.readShort().toInt()
        this.qRVideoPrintOkTimes = input.readShort().toInt()
        this.frameOnStillPrintOkTimes = input.readShort().toInt()
        this.frameOnVideoPrintOkTimes = input.readShort().toInt()

        // Entries are read in ZYDial.values() declaration order, so reordering the enum changes
        // which bytes each key gets; each call reads on from the shared stream in turn.
        this.degreePrintTimesByYear = mutableMapOf<ZYDial, PrintOkTimesByDegreeInfo>().apply { ZYDial.values().forEach {
            this[it] = PrintOkTimesByDegreeInfo.fromDataInputStream(input)
        } }.toMap()
        this.framePrintTimesByYear = mutableMapOf<ZYDial, FrameSetPrintOkInfo>().apply { ZYDial.values().forEach {
            this[it] = FrameSetPrintOkInfo.fromDataInputStream(input)
        } }.toMap()
    }

    fun getStillPrintCountByDegree(yearKey: ZYDial, degree: Int): Int? {
        // getOrNull returns null for an out-of-range degree instead of throwing.
        return this.degreePrintTimesByYear[yearKey]?.still?.getOrNull(degree)
    }

    fun getVideoPrintCountByDegree(yearKey: ZYDial, degree: Int): Int? {
        return this.degreePrintTimesByYear[yearKey]?.video?.getOrNull(degree)
    }

    fun getFrameOnStillPrintCount(yearKey: ZYDial): Int? {
        return this.framePrintTimesByYear[yearKey]?.stillFrameOn
    }
    fun getFrameOnVideoPrintCount(yearKey: ZYDial): Int? {
        return this.framePrintTimesByYear[yearKey]?.videoFrameOn
    }
    fun getFrameOffStillPrintCount(yearKey: ZYDial): Int? {
        return this.framePrintTimesByYear[yearKey]?.stillFrameOff
    }
    fun getFrameOffVideoPrintCount(yearKey: ZYDial): Int? {
        return this.framePrintTimesByYear[yearKey]?.videoFrameOff
    }
}
