/*
 * Builds one URL video upload data request, with the sequence number as its whole payload.
 */
package com.elsadex.bluetooth.data.request.camera

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class UrlVideoUploadDataRequest(private val sequenceNo: Int) : Request(SID.URL_VIDEO_UPLOAD) {
    override fun build(): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val out = DataOutputStream(outputStream)
        // Big-endian int, so sequenceNo 16 becomes 00 00 00 10.
        out.writeInt(sequenceNo)
        out.flush()
        payload = outputStream.toByteArray()
        return super.build()
    }
}
