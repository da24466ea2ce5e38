/*
 * Reads two big-endian signed 16-bit counters from the first four bytes; later bytes are ignored,
 * and fewer than four make readShort throw EOFException.
 */
package com.elsadex.bluetooth.models

import java.io.ByteArrayInputStream
import java.io.DataInputStream

class ECSubTotalLogInfo (data: ArrayList<Byte>): SubTotalLogInfo() {
    val cardVersionUPTimes: Int
    val appVersionUPTimes: Int

    init {
        val dataInputStream = ByteArrayInputStream(data.toByteArray())
        val dataInputPacket = DataInputStream(dataInputStream)

        cardVersionUPTimes = dataInputPacket.readShort().toInt()
        appVersionUPTimes = dataInputPacket.readShort().toInt()
    }
}
