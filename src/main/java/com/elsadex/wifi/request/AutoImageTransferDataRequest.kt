/*
 * Builds the request for one data packet of an automatic image upload, with the wanted sequence
 * number as its payload before base Request framing.
 */
package com.elsadex.wifi.request

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class AutoImageTransferDataRequest(private val sequenceNo: Int) : Request(SID.IMAGE_AUTO_UPLOAD_DATA) {

    override fun build(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(byteArrayOutputStream)
        // The sequence number is written as four big-endian bytes.
        dataOutputStream.writeInt(sequenceNo)
        dataOutputStream.flush()
        this.payload = byteArrayOutputStream.toByteArray()
        return super.build()
    }
}
