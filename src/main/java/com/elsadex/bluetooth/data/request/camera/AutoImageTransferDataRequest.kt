package com.elsadex.bluetooth.data.request.camera

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * Request to transfer image data automatically.
 *
 * This class constructs a request to initiate automatic image data transfer.
 * It builds the request by setting the request SID (Service ID) and a payload containing the sequence number.
 *
 * @param sequenceNo The sequence number of the image data.
 */
class AutoImageTransferDataRequest(private val sequenceNo: Int) : Request(SID.IMAGE_AUTO_UPLOAD_DATA) {
    /**
     * The payload is exactly 4 bytes, sequenceNo in big-endian order, so 1 is sent as 00 00 00 01
     * and -1 as FF FF FF FF.
     */
    override fun build(): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val out = DataOutputStream(outputStream)
        out.writeInt(sequenceNo)
        out.flush()
        payload = outputStream.toByteArray()
        return super.build()
    }
}
