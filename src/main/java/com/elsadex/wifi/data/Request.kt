/*
 * Builds and parses command packets laid out as a one-byte signature, a four-byte big-endian
 * length, mode and type codes from SID, an optional payload and a trailing checksum byte. build
 * serialises the current fields for sending, and the ByteArray constructor reads the same layout
 * back. toString(bytes) renders a hex dump as HTML for logs.
 */
package com.elsadex.wifi.data

import com.elsadex.wifi.enums.SID
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import kotlin.math.min

open class Request( var serviceId: SID) {
    var signature = "$"
        get() = field

        private set
    var length = 0
        get() = field
        private set
    private var checkSum : Byte = 0

    var payload: ByteArray? = null

    @Throws(IOException::class)
    constructor(data: ByteArray): this(SID.UNKNOWN){
        val iStream = DataInputStream(ByteArrayInputStream(data))

        val signatureBytes = ByteArray(1)
        iStream.read(signatureBytes, 0, 1)
        signature = String(signatureBytes, Charsets.UTF_8)
        length = iStream.readInt()

        val modeCode = iStream.readUnsignedByte()
        val typeCode = iStream.readUnsignedByte()
        serviceId = SID.parse(modeCode,typeCode)

        if(length > data.size){
            throw IOException("Request length $length exceeds packet size ${data.size}")
        }

        // Length counts the 8 fixed bytes plus the payload, so a 12-byte packet carries 4 payload
        // bytes; a length of 8 or less leaves payload null.
        if(length>8){
            val payloadBytes = ByteArray(length-8)
            payload = payloadBytes
            iStream.read(payloadBytes, 0, length-8)
        }

        checkSum = iStream.readByte()
    }

    override fun toString(): String {
        return toString(null)
    }

    fun toString(bytes: ByteArray? = null):String {
        if(bytes != null){
            // Shows at most the first 31 bytes; an empty array gives an empty range and prints as
            // [].
            val data = bytes.slice(0..min(30,bytes.size-1))
            var strBuilder = StringBuilder("[")
            for(byte in data){
                strBuilder.append(String.format("%02X,", byte))
            }
            val response = strBuilder.append("]").toString().replace(",]","]")

            val str = "<div style='color:blue'><b>REQUEST: " + serviceId.name + "</b><br/>$response</div><br/><br/>"
            return str;
        }
        return ""
    }

    open fun build(): ByteArray {
        val byteArrayStream = ByteArrayOutputStream()
        val oStream =  DataOutputStream(byteArrayStream)
        oStream.writeBytes(signature)
        // Recomputed on every build, so changing payload between builds keeps the length field in
        // step.
        length = 8+(payload?.size ?: 0)
        oStream.writeInt(length)
        oStream.writeByte(serviceId.getModeCode())
        oStream.writeByte(serviceId.getTypeCode())
        payload?.let { oStream.write(it) }
        checkSum = calculateCheckSum(byteArrayStream.toByteArray())
        oStream.writeByte(checkSum.toInt())
        oStream.flush()
        return byteArrayStream.toByteArray()
    }

    private fun calculateCheckSum(byteArray: ByteArray):Byte {
        // The checksum makes all packet bytes sum to 255 modulo 256: if the preceding bytes have a
        // low byte of 0x40, the checksum is 0xBF. Summing signed bytes gives the same low byte as
        // summing unsigned ones.
        var checksum = byteArray.sum()
        return ((255-(checksum and 0xFF)) and 0xFF).toByte()
    }
}
