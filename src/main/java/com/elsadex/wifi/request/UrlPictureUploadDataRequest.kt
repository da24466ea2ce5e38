/*
 * Builds the SID.URL_PICTURE_UPLOAD request for one picture data step, with only sequenceNo as a
 * four-byte big-endian integer in the payload.
 */
package com.elsadex.wifi.request

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class UrlPictureUploadDataRequest constructor(private val sequenceNo: Int) : Request(SID.URL_PICTURE_UPLOAD) {

    override fun build(): ByteArray {
        val bytesArrayOutputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(bytesArrayOutputStream)
        // For example, sequenceNo 1 becomes the bytes 00 00 00 01.
        dataOutputStream.writeInt(sequenceNo)
        dataOutputStream.flush()
        payload = bytesArrayOutputStream.toByteArray()
        return super.build()
    }
}
