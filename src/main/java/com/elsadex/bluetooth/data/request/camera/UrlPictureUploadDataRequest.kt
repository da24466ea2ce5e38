/*
 * Builds one URL picture upload data request, with the sequence number as its whole payload.
 */
package com.elsadex.bluetooth.data.request.camera

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class UrlPictureUploadDataRequest(private val sequenceNo: Int) : Request(SID.URL_PICTURE_UPLOAD) {
    override fun build(): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val out = DataOutputStream(outputStream)
        // Four big-endian bytes, so sequenceNo 1 gives 00 00 00 01 and -1 gives FF FF FF FF.
        out.writeInt(sequenceNo)
        out.flush()
        payload = outputStream.toByteArray()
        return super.build()
    }
}
