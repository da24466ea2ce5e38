package com.elsadex.bluetooth.data.request.camera

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * Request to start the automatic image upload process.
 *
 * This class constructs a request to start the automatic image upload process.
 * It builds the request by setting the request SID (Service ID) and a payload containing
 * the database index and the number of cuts.
 *
 * @param dbIndex The index of the database.
 * @param numOfCuts The number of cuts to be uploaded.
 */
class AutoImageTransferStartRequest(private val dbIndex: Int, private val numOfCuts: Int) :
    Request(SID.IMAGE_AUTO_UPLOAD_START) {
    /**
     * The payload is 5 bytes: dbIndex as a big-endian int, then numOfCuts as a single byte.
     */
    override fun build(): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val out = DataOutputStream(outputStream)
        out.writeInt(dbIndex)
        // writeByte keeps only the low 8 bits, so numOfCuts above 255 wraps; 300 is sent as 44.
        out.writeByte(numOfCuts)
        out.flush()
        payload = outputStream.toByteArray()
        return super.build()
    }
}
