/*
 * Builds the start message for a manual image upload, packing media, image type and file index
 * into a payload that the base Request then frames.
 */
package com.elsadex.wifi.request

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * A request to start an image download in data of type [ManualImageTransferRequest]
 */
class ManualImageUploadStartRequest(private val media: Int, private val imageType: MediaType, private val fileIndex: Int) : Request(SID.IMAGE_MANUAL_UPLOAD_START) {

    override fun build(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(byteArrayOutputStream)
        // writeByte keeps only the low 8 bits of media and of imageType.value, so the payload is
        // always 1 + 1 + 4 = 6 bytes.
        dataOutputStream.writeByte(media)
        dataOutputStream.writeByte(imageType.value)
        dataOutputStream.writeInt(fileIndex)
        dataOutputStream.flush()
        payload = byteArrayOutputStream.toByteArray()
        return super.build()
    }
}
