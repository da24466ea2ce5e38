package com.elsadex.wifi.request

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * A request to get total image count in camera
 *
 * @property mediaType - Image Type (Thumbnail, midium size, Full size)
 */
class ManualImageUploadCountRequest(private val mediaType: MediaType) : Request(SID.IMAGE_MANUAL_UPLOAD_COUNT) {

    /**
     * The payload is a single byte holding mediaType.value. writeByte keeps only the low 8 bits,
     * so values above 255 wrap.
     */
    override fun build(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(byteArrayOutputStream)
        dataOutputStream.writeByte(mediaType.value)
        dataOutputStream.flush()
        payload = byteArrayOutputStream.toByteArray()
        return super.build()
    }
}
