/*
 * Requests one numbered chunk of a filter log, with a payload of the filter type byte followed by
 * the sequence number as four bytes.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.CameraLogFilterType
import com.elsadex.bluetooth.util.SID

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class FilterLogDataRequest(private val type: CameraLogFilterType, private val sequenceNo: Int) : Request(SID.CAMERA_LOG_FILTER_DATA){

    override fun build(): ByteArray {
        val stream = ByteArrayOutputStream()
        val dos = DataOutputStream(stream)
        // First store the type.
        dos.writeByte(type.value)
        // The int is written big-endian by DataOutputStream: sequenceNo 1 gives bytes 00 00 00 01,
        // so the payload is 5 bytes.
        dos.writeInt(sequenceNo)

        dos.flush()
        payload = stream.toByteArray()

        return super.build()
    }
}
