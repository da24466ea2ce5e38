/*
 * Builds the URL video upload completion request, whose five-byte payload is the database index
 * followed by the cut count.
 */
package com.elsadex.bluetooth.data.request.camera

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class UrlVideoUploadCompleteRequest(private val dbIndex: Int, private val noOfCuts: Int) :
    Request(SID.URL_VIDEO_UPLOAD_COMPLETE) {
    override fun build(): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val out = DataOutputStream(outputStream)
        out.writeInt(dbIndex)
        // writeByte keeps only the low eight bits, so noOfCuts 3 gives 03 but 260 gives 04.
        out.writeByte(noOfCuts)
        out.flush()
        payload = outputStream.toByteArray()
        return super.build()
    }
}
