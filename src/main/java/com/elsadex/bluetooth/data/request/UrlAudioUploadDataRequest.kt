package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * Request to upload URL audio data.
 * @property sequenceNo Sequence number.
 */
class UrlAudioUploadDataRequest(
    private val sequenceNo: Int
) : Request(SID.URL_AUDIO_UPLOAD) {

    /**
     * Creates payload with [sequenceNo] and returns [Request.build] result.
     *
     * @return Byte array whose contents is packet of this request
     */
    override fun build(): ByteArray {
        ByteArrayOutputStream().let { baos ->
            val dos = DataOutputStream(baos)
            // The payload is always four big-endian bytes, so sequenceNo 5 becomes 00 00 00 05.
            dos.writeInt(sequenceNo)
            dos.flush()
            // Set before super.build() so the packet includes the number.
            super.payload = baos.toByteArray()
        }
        return super.build()
    }
}
