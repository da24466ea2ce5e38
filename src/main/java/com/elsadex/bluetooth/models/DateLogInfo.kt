/*
 * Decodes a byte list into date-hour strings at four bytes per entry and lists them numbered for
 * display, while the companion builds a sample byte list in the same layout.
 */
package com.elsadex.bluetooth.models

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

class DateLogInfo(data: ArrayList<Byte>) {

    val dates = ArrayList<String>()

    companion object {

        @Throws(IOException::class)
        fun getTestValue(count: Int): ArrayList<Byte> {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val output = DataOutputStream(byteArrayOutputStream)

            for (i in 0 until count) {
                output.writeByte(1)
                output.writeByte(1)
                output.writeByte(1)
                output.writeByte(1)
            }

            output.flush()

            val datalist = ArrayList<Byte>()
            datalist.addAll(byteArrayOutputStream.toByteArray().toList())

            return datalist
        }
    }

    init {
        val iputStream = ByteArrayInputStream(data.toByteArray())
        val inputData = DataInputStream(iputStream)

        // Integer division drops trailing bytes that do not make a whole entry, and an empty list
        // gives no dates.
        val count = data.size / 4

        for (i in 0 until count) {

            // readByte is signed, so a year byte of 1 gives 2001 and bytes above 127 give years
            // below 2000.
            val year = (2000 + inputData.readByte())
            val month = inputData.readByte()
            val day = inputData.readByte()
            val hour = inputData.readByte()

            // Example: the bytes 1,1,1,1 format as "2001010101".
            val date = String.format("%04d%02d%02d%02d", year, month, day, hour)

            dates.add(date)
        }
    }

    override fun toString(): String {
        val sb = StringBuilder()

        var index = 0

        dates.forEach {
            // Numbering starts at 1 because index is bumped before appending.
            index++
            sb.append("\n" + index + ". " + it)
        }

        return sb.toString()
    }
}
