/*
 * Builds a CAMERA_LOG_DATE_DATA request with a five-byte payload: the log type byte followed by
 * the sequence number.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.CameraLogDateType
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class DateLogDataRequest(private val type: CameraLogDateType, private val sequenceNo: Int) : Request(SID.CAMERA_LOG_DATE_DATA) {
    override fun build(): ByteArray {
        val buffer = ByteArrayOutputStream()
        val outputStream = DataOutputStream(buffer)
        outputStream.writeByte(type.value.toInt())
        // The sequence is four big-endian bytes after the type, so type 2 with sequence 1 gives 02
        // 00 00 00 01.
        outputStream.writeInt(sequenceNo)
        outputStream.flush()
        this.payload = buffer.toByteArray()
        return super.build()
    }
}
