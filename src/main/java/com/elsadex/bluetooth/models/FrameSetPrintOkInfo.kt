/*
 * Holds four print counters read as consecutive big-endian signed shorts, in constructor-argument
 * order, so each call advances the stream by 8 bytes. The toString override spells out all four
 * fields in the same shape as the data-class default.
 */
package com.elsadex.bluetooth.models

import java.io.DataInputStream

data class FrameSetPrintOkInfo(val stillFrameOn:Int, val stillFrameOff:Int,
                               val videoFrameOn:Int, val videoFrameOff:Int) {

    companion object {
        fun fromDataInputStream(dataInputPacket: DataInputStream): FrameSetPrintOkInfo {
            return FrameSetPrintOkInfo(
                dataInputPacket.readShort().toInt(),
                dataInputPacket.readShort().toInt(),
                dataInputPacket.readShort().toInt(),
                dataInputPacket.readShort().toInt()
            )
        }
    }
    override fun toString(): String {
        return "FrameSetPrintOkInfo(" +
                "stillFrameOn=${stillFrameOn}, stillFrameOff=${stillFrameOff}," +
                " videoFrameOn=${videoFrameOn}, videoFrameOff=${videoFrameOff})"
    }
}
