/*
 * Starts reading one filter log; the single payload byte is the CameraLogFilterType value, and
 * build() recreates it on every call before delegating to super.build().
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.CameraLogFilterType
import com.elsadex.bluetooth.util.SID

class FilterLogStartRequest(private val type: CameraLogFilterType): Request(SID.CAMERA_LOG_FILTER_START) {

    override fun build(): ByteArray {
        val txData = arrayListOf<Byte>().also {
            it.add(type.value.toByte())
        }
        payload = txData.toByteArray()
        return super.build()
    }
}
