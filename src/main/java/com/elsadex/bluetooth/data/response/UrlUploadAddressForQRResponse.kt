/*
 * Reads one QR upload URL from a possibly multi-part list: two signed position bytes, then a
 * length-prefixed address decoded with the platform default charset and logged. No packet length
 * is checked here, so only the base status decides whether parsing runs.
 */
package com.elsadex.bluetooth.data.response

import app.media.StringUtil
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException
import java.nio.charset.Charset

class UrlUploadAddressForQRResponse @Throws(IOException::class) constructor(data: ByteArray) : Response(data) {
    var currentUrlNum = 0
        private set
    var totalUrlNum = 0
        private set
    var address: String? = null
        private set

    init {

        if (status == InstaxServiceStatus.OK) {
            val payload = payload
            val bais = ByteArrayInputStream(payload!!)
            val dis = DataInputStream(bais)
            currentUrlNum = dis.readByte().toInt()
            totalUrlNum = dis.readByte().toInt()
            // Unsigned length prefix from 0 to 255; 0 yields an empty address. Despite its name,
            // url holds this length, not the text.
            val url = dis.readUnsignedByte()
            val bytes = ByteArray(url)
            dis.read(bytes, 0, url)
            address = String(bytes, Charset.defaultCharset())
            StringUtil.logDebugMessage("QR Address=", address, "TAG")
        }
    }
}
