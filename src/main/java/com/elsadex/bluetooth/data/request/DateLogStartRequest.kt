/*
 * Builds a CAMERA_LOG_DATE_START request that carries the log type as its only payload byte.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.CameraLogDateType
import com.elsadex.bluetooth.util.SID

class DateLogStartRequest(private val type: CameraLogDateType) : Request(SID.CAMERA_LOG_DATE_START) {
    override fun build(): ByteArray {
        val buffer = arrayListOf<Byte>()
        // This is the same one-byte layout as the clear request, and only the SID passed to
        // Request differs.
        buffer.add(type.value.toByte())

        super.payload = buffer.toByteArray()
        return super.build()
    }
}
