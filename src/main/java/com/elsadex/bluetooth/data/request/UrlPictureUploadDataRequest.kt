package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * Request to upload URL picture data.
 * @property sequenceNo Sequence number.
 */
class UrlPictureUploadDataRequest(
    private val sequenceNo: Int
) : Request(SID.URL_PICTURE_UPLOAD) {

    /**
     * Creates payload with [sequenceNo] and returns [Request.build] result.
     *
     * @return Byte array whose contents is packet of this request
     */
    override fun build(): ByteArray {
        ByteArrayOutputStream().let { baos ->
            val dos = DataOutputStream(baos)
            // The payload is always four big-endian bytes, so sequenceNo 7 becomes 00 00 00 07.
            dos.writeInt(sequenceNo)
            dos.flush()
            // Set before super.build() so the packet includes the number.
            super.payload = baos.toByteArray()
        }
        return super.build()
    }
}
