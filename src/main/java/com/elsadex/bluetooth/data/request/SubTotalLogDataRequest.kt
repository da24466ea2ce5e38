package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * Camera log subtotal data request.
 * This class can be used to request subtotal data.
 * @property sequenceNo Sequence number of subtotal data.
 */
class SubTotalLogDataRequest(
    private val sequenceNo: Int
) : Request(SID.CAMERA_LOG_SUBTOTAL_DATA) {

    /**
     * Creates payload with [sequenceNo] and returns [Request.build] result.
     *
     * @return Byte array whose contents is packet of this request.
     */
    override fun build(): ByteArray {
        ByteArrayOutputStream().let { baos ->
            val dos = DataOutputStream(baos)
            // writeInt sends the value as four big-endian bytes, so sequenceNo 1 becomes 00 00 00
            // 01.
            dos.writeInt(sequenceNo)
            dos.flush()
            // The payload is set before super.build() so the returned packet carries it.
            super.payload = baos.toByteArray()
        }
        return super.build()
    }
}
