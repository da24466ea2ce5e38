/*
 * Parses a fixed block of twenty 16-bit values from a DataInputStream into two lists.
 */
package com.elsadex.bluetooth.models

import java.io.DataInputStream
import java.io.IOException

data class RecordOKByDegreeInfo(
    val still: List<Int>,
    val video: List<Int>
) {
    companion object {
        @Throws(IOException::class)
        fun fromDataInputStream(dataInputPacket: DataInputStream): RecordOKByDegreeInfo {
            val still = mutableListOf<Int>()
            val video = mutableListOf<Int>()
            // Reads exactly 10 big-endian signed shorts for still, then 10 for video. A stream
            // that ends early throws from readShort.
            repeat(10) {
                still.add(dataInputPacket.readShort().toInt())
            }
            repeat(10) {
                video.add(dataInputPacket.readShort().toInt())
            }
            return RecordOKByDegreeInfo(still, video)
        }
    }
}
