/*
 * Starts reading one date log; the payload is one byte, the low 8 bits of the CameraLogDateType
 * value, assigned before delegating to super.build().
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.CameraLogDateType
import com.elsadex.bluetooth.util.SID

class ECDateLogStartRequest(private val type: CameraLogDateType) : Request(SID.CAMERA_LOG_RECORD_DATE_START) {

    override fun build(): ByteArray {
        val txData = arrayListOf<Byte>().also {
            it.add(type.value.toByte())
        }
        payload = txData.toByteArray()
        return super.build()
    }
}
