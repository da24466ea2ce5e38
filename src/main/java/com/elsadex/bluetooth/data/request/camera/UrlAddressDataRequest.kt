/*
 * Builds the URL address data request, whose payload is only the database index.
 */
package com.elsadex.bluetooth.data.request.camera

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class UrlAddressDataRequest(private val dbIndex: Int) : Request(SID.URL_UPLOAD_ADDRESS) {
    override fun build(): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val out = DataOutputStream(outputStream)
        // writeInt emits four big-endian bytes, so dbIndex 258 becomes 00 00 01 02.
        out.writeInt(dbIndex)
        out.flush()
        payload = outputStream.toByteArray()
        return super.build()
    }
}
