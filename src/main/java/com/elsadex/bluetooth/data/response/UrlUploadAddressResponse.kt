/*
 * Extracts a single upload address from an OK reply: one unsigned length byte, then that many
 * bytes decoded with the default charset, the same layout as the tail of the QR reply.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException
import java.nio.charset.Charset

class UrlUploadAddressResponse @Throws(IOException::class) constructor(data: ByteArray) : Response(data) {
    /**
     * Stays null when status is not OK, since no length check is made here.
     */
    var address: String? = null
        private set

    init {
        if (status == InstaxServiceStatus.OK) {
            val payload = payload
            val bais = ByteArrayInputStream(payload!!)
            val dis = DataInputStream(bais)
            // Length ranges from 0 to 255; with 0 the array is empty and address becomes an empty
            // string.
            val url = dis.readUnsignedByte()
            val bytes = ByteArray(url)
            dis.read(bytes, 0, url)
            address = String(bytes, Charset.defaultCharset())
        }
    }
}
