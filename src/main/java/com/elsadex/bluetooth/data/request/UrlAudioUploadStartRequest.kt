package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * Request to start uploading audio data.
 * @property dbIndex DB Index number.
 */
class UrlAudioUploadStartRequest(
    private val dbIndex: Int
) : Request(SID.URL_AUDIO_UPLOAD_START) {

    /**
     * Creates payload with [dbIndex] and returns [Request.build] result.
     *
     * @return Byte array whose contents is packet of this request
     */
    override fun build(): ByteArray {
        ByteArrayOutputStream().let { baos ->
            val dos = DataOutputStream(baos)
            // The payload is always four big-endian bytes, so dbIndex 3 becomes 00 00 00 03.
            dos.writeInt(dbIndex)
            dos.flush()
            // Set before super.build() so the packet includes the index.
            super.payload = baos.toByteArray()
        }
        return super.build()
    }
}
