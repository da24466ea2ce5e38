/*
 * Holds four record counters read as consecutive big-endian signed shorts, in constructor-argument
 * order, advancing the stream 8 bytes per call. ECRecordLogInfo reads one instance per ZYDial
 * constant, right after its per-degree records, so field order must match that payload.
 */
package com.elsadex.bluetooth.models

import java.io.DataInputStream

data class FrameSetRecordOkInfo(val stillFrameOn:Int, val stillFrameOff:Int,
                                val videoFrameOn:Int, val videoFrameOff:Int) {

    companion object {
        fun fromDataInputStream(dataInputPacket: DataInputStream): FrameSetRecordOkInfo {
                return FrameSetRecordOkInfo(
                    dataInputPacket.readShort().toInt(),
                    dataInputPacket.readShort().toInt(),
                    dataInputPacket.readShort().toInt(),
                    dataInputPacket.readShort().toInt()
                )
        }

    }

    override fun toString(): String {
        return "FrameSetRecordOkInfo(" +
                "stillFrameOn=${stillFrameOn}, stillFrameOff=${stillFrameOff}," +
                " videoFrameOn=${videoFrameOn}, videoFrameOff=${videoFrameOff})"
    }

}
