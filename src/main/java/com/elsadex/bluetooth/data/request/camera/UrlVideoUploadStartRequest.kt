/*
 * Builds the request that starts a URL video upload for one database index and cut.
 */
package com.elsadex.bluetooth.data.request.camera

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class UrlVideoUploadStartRequest(private val dbIndex: Int, private val cut: Int) :
    Request(SID.URL_VIDEO_UPLOAD_START) {
    override fun build(): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val out = DataOutputStream(outputStream)
        out.writeInt(dbIndex)
        // Only the low byte of cut is written, so dbIndex 2 with cut 1 gives the payload 00 00 00
        // 02 01.
        out.writeByte(cut)
        out.flush()
        payload = outputStream.toByteArray()
        return super.build()
    }
}
