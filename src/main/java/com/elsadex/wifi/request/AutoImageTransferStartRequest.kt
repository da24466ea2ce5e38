package com.elsadex.wifi.request

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * A request to start an image download in data of type [AutoImageTransferRequest]
 *
 * @property dbIndex - Index of the image being downloaded
 * @property numOfCuts - The number of cuts in case of instax camera
 */
class AutoImageTransferStartRequest(
        private val dbIndex: Int,
        private val numOfCuts: Int
) : Request(SID.IMAGE_AUTO_UPLOAD_START) {

    /**
     * The payload is 5 bytes: dbIndex as a big-endian int, then numOfCuts as one byte. For
     * example, 7 and 2 give 00 00 00 07 02.
     */
    override fun build(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(byteArrayOutputStream)
        dataOutputStream.writeInt(dbIndex)
        dataOutputStream.writeByte(numOfCuts)
        dataOutputStream.flush()
        this.payload = byteArrayOutputStream.toByteArray()
        return super.build()
    }
}
