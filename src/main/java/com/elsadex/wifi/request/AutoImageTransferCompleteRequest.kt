/*
 * Builds the completion message for an automatic image upload, carrying the image's dbIndex as its
 * payload before the base Request frames it.
 */
package com.elsadex.wifi.request

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class AutoImageTransferCompleteRequest(private val dbIndex: Int) : Request(SID.IMAGE_AUTO_UPLOAD_COMPLETE) {

    override fun build(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(byteArrayOutputStream)
        // DataOutputStream writes the index as four big-endian bytes.
        dataOutputStream.writeInt(dbIndex)
        dataOutputStream.flush()
        this.payload = byteArrayOutputStream.toByteArray()
        return super.build()
    }
}
