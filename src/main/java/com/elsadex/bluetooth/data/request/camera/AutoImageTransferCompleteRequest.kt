/*
 * Builds the request sent when an automatic image transfer completes, carrying only the database
 * index as its payload.
 */
package com.elsadex.bluetooth.data.request.camera

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class AutoImageTransferCompleteRequest(private val dbIndex: Int) : Request(SID.IMAGE_AUTO_UPLOAD_COMPLETE) {
    override fun build(): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val out = DataOutputStream(outputStream)
        // DataOutputStream writes four big-endian bytes, so dbIndex 5 becomes 00 00 00 05.
        out.writeInt(dbIndex)
        out.flush()
        payload = outputStream.toByteArray()
        return super.build()
    }
}
