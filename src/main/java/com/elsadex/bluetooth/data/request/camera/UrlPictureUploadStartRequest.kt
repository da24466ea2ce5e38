/*
 * Builds the request that starts a URL picture upload, with the database index as its four-byte
 * payload.
 */
package com.elsadex.bluetooth.data.request.camera

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class UrlPictureUploadStartRequest(private val dbIndex: Int) : Request(SID.URL_PICTURE_UPLOAD_START) {
    override fun build(): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val out = DataOutputStream(outputStream)
        out.writeInt(dbIndex)
        out.flush()
        payload = outputStream.toByteArray()
        // payload is assigned first, then super.build() produces the bytes that are returned.
        return super.build()
    }
}
