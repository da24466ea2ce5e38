/*
 * Asks for one numbered chunk of the post-view image under SID.POST_VIEW_UPLOAD.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class LiveViewImageDownloadDataRequest(
    private val seqNumber: Int
) : Request(SID.POST_VIEW_UPLOAD) {
    override fun build(): ByteArray {
        val stream = ByteArrayOutputStream()
        DataOutputStream(stream).apply {
            // The payload is exactly four bytes, big-endian: seqNumber 1 becomes 00 00 00 01.
            this.writeInt(seqNumber)
        }.also {
            it.flush()
        }
        payload = stream.toByteArray()
        return super.build()
    }
}
