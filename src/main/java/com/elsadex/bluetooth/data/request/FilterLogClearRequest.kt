/*
 * Clears one filter log; the payload is a single byte holding the CameraLogFilterType value, cut
 * to its low 8 bits by toByte(), and then super.build() is returned.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.CameraLogFilterType
import com.elsadex.bluetooth.util.SID

class FilterLogClearRequest(private val type: CameraLogFilterType) : Request(SID.CAMERA_LOG_FILTER_CLEAR) {

    override fun build(): ByteArray {
        val txData = arrayListOf<Byte>().also {
            it.add(type.value.toByte())
        }
        payload = txData.toByteArray()
        return super.build()
    }
}
