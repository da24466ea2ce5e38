/*
 * Reads twenty 16-bit values from a stream, using the first ten as still counts and the next ten
 * as video counts. readShort is big-endian and signed, so 0xFFFF becomes -1 after toInt. If fewer
 * than 40 bytes remain, the read throws.
 */
package com.elsadex.bluetooth.models

import java.io.DataInputStream
import java.io.IOException

data class PrintOkTimesByDegreeInfo(
    val still: List<Int>,
    val video: List<Int>
) {
    companion object {
        @Throws(IOException::class)
        fun fromDataInputStream(dataInputPacket: DataInputStream): PrintOkTimesByDegreeInfo {
            val still = (0 until 10).map { dataInputPacket.readShort().toInt() }
            val video = (0 until 10).map { dataInputPacket.readShort().toInt() }

            return PrintOkTimesByDegreeInfo(still = still, video = video)
        }
    }
}
