/*
 * Builds the SID.URL_UPLOAD_DATA_COMPLETE request: dbIndex as four big-endian bytes, then one byte
 * whose bits mark which parts are reported. The whole payload is five bytes long.
 */
package com.elsadex.wifi.request

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class UrlUploadCompleteRequest constructor(
    private val dbIndex: Int,
    private val imageStatus: Boolean,
    private val audioStatus: Boolean,
    private val addressStatus: Boolean,
    private val printImageStatus: Boolean,
    private val videoStatus: Boolean
) : Request(SID.URL_UPLOAD_DATA_COMPLETE) {

    override fun build(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(byteArrayOutputStream)
        dataOutputStream.writeInt(dbIndex)

        // The bits are 0x01 image, 0x02 audio, 0x04 address, 0x08 print image and 0x10 video. For
        // example, image and video true give 0x11, and all false give 0x00.
        var imageData = 0x00
        if (imageStatus) {
            imageData = imageData or 0x01
        }

        if (audioStatus) {
            imageData = imageData or 0x02
        }

        if (addressStatus) {
            imageData = imageData or 0x04
        }

        if (printImageStatus) {
            imageData = imageData or 0x08
        }

        if (videoStatus) {
            imageData = imageData or 0x10
        }

        // Only bits 0 to 4 can ever be set, so the value always fits the single byte that
        // writeByte emits.
        dataOutputStream.writeByte(imageData)
        dataOutputStream.flush()
        payload = byteArrayOutputStream.toByteArray()
        return super.build()
    }
}
