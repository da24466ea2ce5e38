/*
 * Parses an identify-information reply. An OK payload carries a type byte, a one-byte length, and
 * that many bytes of text. The text is decoded into value with the platform default charset.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.util.IndetifyInformationType
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.nio.charset.Charset

internal class IndetifyInformationResponse(data: ByteArray) : Response(data) {

    var infoType: IndetifyInformationType = IndetifyInformationType.UNKNOWN
        private set
    var value: String? = null
        private set

    init {

        if (status == InstaxServiceStatus.OK) {
            val input = ByteArrayInputStream(payload!!)
            val dataInput = DataInputStream(input)
            this.infoType = IndetifyInformationType.parse(dataInput.readByte())
            // The length byte is signed, so 0x80 through 0xFF become negative and are rejected
            // below, which caps accepted text at 127 bytes.
            val size: Int = dataInput.readByte().toInt()
            // A length that does not fit marks the reply invalid and leaves value null.
            if (size < 0 || size > dataInput.available()) {
                status = InstaxServiceStatus.INVALID_RESPONSE
                errorReason = "Information length does not match payload size"
            } else {
                val array = ByteArray(size)
                dataInput.read(array, 0, size)
                value = String(array, Charset.defaultCharset())
            }
        }
    }
}
