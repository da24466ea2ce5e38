/*
 * Carries one firmware chunk: the payload is the sequence number as a big-endian int followed by
 * partialData copied as is, so its length is 4 + partialData.size.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class FirmWareUploadDataRequest(val sequenceNumber: Int, val partialData: ByteArray) : Request(SID.FW_DOWNLOAD_DATA) {

    override fun build(): ByteArray {
        val stream = ByteArrayOutputStream()
        val dos = DataOutputStream(stream)

        dos.writeInt(sequenceNumber)
        dos.write(partialData)

        dos.flush()
        payload = stream.toByteArray()

        return super.build()
    }

}
