package com.elsadex.wifi

import com.elsadex.wifi.enums.SID
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream

/** Builds and reads packets the way the camera does, for the Wi-Fi tests. */
object CameraFrames {
    /** A camera answer: '$', total length, mode, type, result code, payload, checksum. */
    fun answer(sid: SID, resultCode: Int = 0, payload: ByteArray = ByteArray(0)): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).apply {
            writeByte('$'.code)
            writeInt(9 + payload.size)
            writeByte(sid.getModeCode())
            writeByte(sid.getTypeCode())
            writeByte(resultCode)
            write(payload)
        }
        val sum = bytes.toByteArray().sum() and 0xFF
        bytes.write(255 - sum)
        return bytes.toByteArray()
    }

    fun ints(vararg values: Int): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).apply { values.forEach { writeInt(it) } }
        return bytes.toByteArray()
    }

    /** Reads one request packet from the app: the header gives the total length. */
    fun readRequest(input: InputStream): ByteArray {
        val data = DataInputStream(input)
        val header = ByteArray(5)
        data.readFully(header)
        val length = DataInputStream(header.inputStream()).run { readByte(); readInt() }
        val rest = ByteArray(length - 5)
        data.readFully(rest)
        return header + rest
    }
}
