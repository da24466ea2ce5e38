package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * Request to notify end of upload data.
 * @property dbIndex DB Index number.
 * @property imageStatus Image data status.
 * @property audioStatus Audio data status.
 * @property addressStatus URL(address data) status.
 * @property printImageStatus Print image status.
 */
class UrlUploadCompleteRequest(
    private val dbIndex: Int,
    private val imageStatus: Boolean,
    private val audioStatus: Boolean,
    private val addressStatus: Boolean,
    private val printImageStatus: Boolean
) : Request(SID.URL_UPLOAD_DATA_COMPLETE) {

    /**
     * Creates payload with [dbIndex] [imageStatus] [audioStatus] [addressStatus] [printImageStatus]
     * and returns [Request.build] result.
     *
     * @return Byte array whose contents is result of [Request.build]
     */
    override fun build(): ByteArray {
        ByteArrayOutputStream().let { baos ->
            val dos = DataOutputStream(baos)
            // The payload is five bytes: dbIndex as four big-endian bytes, then one flag byte.
            dos.writeInt(dbIndex)
            // Status flags: image 0x01, audio 0x02, address 0x04, print image 0x08
            var dataType = if (imageStatus) 1 else 0
            dataType = if (audioStatus) (dataType or 2) else dataType
            dataType = if (addressStatus) (dataType or 4) else dataType
            dataType =
                if (printImageStatus) (dataType or 8) else dataType
            // Only bits 0 to 3 can be set. For example, image and print image true gives 0x01 or
            // 0x08 = 0x09, and all false gives 0x00.
            dos.writeByte(dataType)
            dos.flush()
            super.payload = baos.toByteArray()
        }
        return super.build()
    }
}
