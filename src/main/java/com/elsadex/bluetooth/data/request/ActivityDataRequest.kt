/*
 * Builds a GET_ACTIVITY_DATA request whose payload is only the sequence number, and returns what
 * super.build() produces from it.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class ActivityDataRequest(private val sequenceNo: Int) : Request(SID.GET_ACTIVITY_DATA) {
    override fun build(): ByteArray {
        val buffer = ByteArrayOutputStream()
        val outputStream = DataOutputStream(buffer)
        // DataOutputStream writes the Int as four big-endian bytes, so sequence 258 becomes 00 00
        // 01 02.
        outputStream.writeInt(sequenceNo)
        outputStream.flush()
        this.payload = buffer.toByteArray()
        return super.build()
    }
}
