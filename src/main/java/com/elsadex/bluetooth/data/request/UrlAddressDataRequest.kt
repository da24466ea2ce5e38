package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * Request to upload URL address data.
 * @property dbIndex DB Index number.
 */
class UrlAddressDataRequest(
    private val dbIndex: Int
) : Request(SID.URL_UPLOAD_ADDRESS) {

    /**
     * Creates payload with [dbIndex] and returns [Request.build] result.
     *
     * @return Byte array whose contents is packet of this request
     */
    override fun build(): ByteArray {
        ByteArrayOutputStream().let { baos ->
            val dos = DataOutputStream(baos)
            // The payload is dbIndex as four big-endian bytes, so index 258 becomes 00 00 01 02.
            dos.writeInt(dbIndex)
            dos.flush()
            // Set before super.build() so the packet includes the index.
            super.payload = baos.toByteArray()
        }
        return super.build()
    }
}
