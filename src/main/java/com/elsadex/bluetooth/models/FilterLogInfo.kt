/*
 * Turns a byte list into filter labels, two bytes per label, and prints them as a numbered list.
 * getTestValue builds a matching payload of itemCount pairs whose bytes are all 1, which parses
 * back to "A01B01" for each item.
 */
package com.elsadex.bluetooth.models

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

class FilterLogInfo (data: ArrayList<Byte>) {
    val filters: ArrayList<String>

    companion object {
        fun getTestValue(itemCount: Int): ArrayList<Byte> {
            var dataOutputStream = ByteArrayOutputStream()
            var dataOutputPacket = DataOutputStream(dataOutputStream)

            for (i in 0 until itemCount) {
                dataOutputPacket.writeByte(1)
                dataOutputPacket.writeByte(1)
            }
            dataOutputPacket.flush()

            var filterData = ArrayList<Byte>()
            filterData.addAll(dataOutputStream.toByteArray().toList())

            return filterData
        }
    }

    init {
        val dataInputStream = ByteArrayInputStream(data.toByteArray())
        val dataInputPacket = DataInputStream(dataInputStream)

        // Integer division drops an odd trailing byte, so 5 bytes give 2 labels.
        val n = data.size / 2
        filters = ArrayList<String>()
        for (i in 0 until n) {
            val a = dataInputPacket.readByte()
            val b = dataInputPacket.readByte()
            // Bytes are signed, so 3 and 12 give "A03B12", while 0xFF prints as -1.
            filters.add(String.format("A%02dB%02d", a, b))
        }
    }

    public override fun toString(): String {
        var filterString = StringBuilder()
        // Each entry is preceded by a newline and numbered from 1; an empty list yields "".
        filters.forEachIndexed { index, s ->
            filterString.append("\n${index + 1}. $s")
        }
        return filterString.toString()
    }

}
