/*
 * Builds the SID.IMAGE_MANUAL_UPLOAD request, whose payload is only sequenceNo as a four-byte
 * big-endian integer, before the base Request.build runs.
 */
package com.elsadex.wifi.request

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class ManualTransferDataRequest constructor(private val sequenceNo: Int) : Request(SID.IMAGE_MANUAL_UPLOAD) {

    override fun build(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(byteArrayOutputStream)
        // For example, sequenceNo 5 becomes the bytes 00 00 00 05.
        dataOutputStream.writeInt(sequenceNo)
        dataOutputStream.flush()
        payload = byteArrayOutputStream.toByteArray()
        return super.build()
    }
}
