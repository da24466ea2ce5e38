/*
 * Builds and parses request frames. Each frame holds two signature bytes, a big-endian 16-bit
 * length counting the whole frame, SID mode and type bytes, an optional payload and a trailing
 * checksum. build() derives length and checksum from the current fields, and the byte-array
 * constructor reads the same layout back. toString(bytes) renders a frame as an HTML hex snippet.
 */
package com.elsadex.bluetooth.data

import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

open class Request(var serviceId: SID) {

    /**
     * writeBytes sends only the low byte of each character, so this must stay two single-byte
     * characters to match the two bytes the parser reads.
     */
    var signature: String = "Ab"
        private set
    var length: Int = 0
        private set

    var payload: ByteArray? = null

    private var checkSum: Byte = 0


    constructor(data: ByteArray) : this(SID.UNKNOWN) {
        val inputStream = ByteArrayInputStream(data)
        val byteArrayReader = DataInputStream(inputStream)

        val signatureData = ByteArray(2)
        byteArrayReader.read(signatureData, 0, signatureData.size)
        signature = signatureData.toString(Charsets.UTF_8)

        // Read as signed, so a length above 32767 comes out negative and no payload is read.
        length = byteArrayReader.readShort().toInt()
        val MODE = byteArrayReader.readUnsignedByte()

        val TYPE = byteArrayReader.readUnsignedByte()

        serviceId = SID.parse(MODE, TYPE)

        // 7 is the frame size with no payload: 2 signature, 2 length, mode, type and checksum; for
        // example, a length of 11 means a 4-byte payload.
        if (length > 7) {
            payload = ByteArray(length - 7)
            byteArrayReader.read(payload!!, 0, payload!!.size)
        }

        checkSum = byteArrayReader.readByte()
    }

    override fun toString(): String {
        // Passes null, so this yields an empty string.
        return toString(null)
    }

    fun toString(bytes: ByteArray? = null): String {
        var rawStr = "["
        bytes?.let {
            // Dumps at most 31 bytes (indices 0..30); an empty array gives "[]".
            it.slice(IntRange(0, Math.min(30, it.size - 1))).forEach {
                rawStr += "%02X,".format(it)
            }
            rawStr = (rawStr + "]").replace(",]", "]")

            return "<div style='color:blue'><b>REQUEST: ${this.serviceId.name}</b><br/>$rawStr</div><br/><br/>"
        }
        return ""
    }

    private fun calculateCheckSum(bytes: ByteArray): Byte {
        val sum = bytes.sum()
        // Makes all frame bytes, checksum included, sum to 0xFF mod 256; for example, a sum of
        // 0x1234 keeps 0x34, giving a checksum of 0xCB, and 0x34 + 0xCB = 0xFF.
        return (0xff - (sum and 0xff)).and(0xff).toByte()
    }

    open fun build(): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val writer = DataOutputStream(outputStream)

        writer.writeBytes(signature)

        // Recomputed on every build, so it always matches the current payload size.
        length = 7 + (payload?.size?.let { it } ?: 0)


        writer.writeShort(length)
        writer.writeByte(serviceId.modeCode)
        writer.writeByte(serviceId.typeCode)

        payload?.let {
            writer.write(it)
        }


        // Covers every byte written so far, signature through payload.
        checkSum = calculateCheckSum(outputStream.toByteArray())
        writer.writeByte(checkSum.toInt())
        writer.flush()

        return outputStream.toByteArray()
    }
}
