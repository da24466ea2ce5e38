/*
 * Decodes one device-information entry: a type code byte, then a string prefixed by its length.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.util.DeviceInfoType

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.nio.charset.Charset

class DeviceInfoResponse : Response {

    var type: DeviceInfoType? = null
        private set
    var value: String? = null
        private set

    constructor(data: ByteArray) : super(data) {
        if (status == InstaxServiceStatus.OK) {
            val payloadStream = DataInputStream(ByteArrayInputStream(payload!!))
            type = DeviceInfoType.parse(payloadStream.readByte().toInt())
            // The unsigned read gives a length from 0 to 255, and a length of 0 yields an empty
            // string.
            val length = payloadStream.readUnsignedByte()
            val valueBytes = ByteArray(length)
            payloadStream.read(valueBytes, 0, length)
            // The platform default charset decodes the bytes, so non-ASCII values can decode
            // differently on systems with different defaults.
            val charset = Charset.defaultCharset()
            value = String(valueBytes, charset)
        }
    }

    /**
     * Only the base class text is included, so type and value do not appear in the output.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(super.toString())
        return sb.toString()
    }

}
