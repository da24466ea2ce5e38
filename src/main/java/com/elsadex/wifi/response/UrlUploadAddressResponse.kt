/*
 * Decodes an upload address sent as a length-prefixed string: one unsigned length byte, then that
 * many bytes decoded with the platform's default charset.
 */
package com.elsadex.wifi.response

import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException
import java.nio.charset.Charset

class UrlUploadAddressResponse @Throws(IOException::class) constructor(data: ByteArray) : Response(data) {
    var address: String? = null
        private set

    init {
        if (status == InstaxWifiServiceStatus.OK) {
            val buffer = ByteArrayInputStream(payload!!)
            val dataStream = DataInputStream(buffer)
            // readUnsignedByte gives 0 to 255, so the address is at most 255 bytes, and a length
            // of 0 gives an empty string.
            val addressLength = dataStream.readUnsignedByte()
            val addressBytes = ByteArray(addressLength.toInt())
            dataStream.read(addressBytes, 0, addressLength.toInt())
            val charset = Charset.defaultCharset()
            address = String(addressBytes, charset)
        }
    }
}
