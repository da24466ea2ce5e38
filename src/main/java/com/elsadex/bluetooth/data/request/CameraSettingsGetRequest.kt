/*
 * Builds a CAMERA_SETTINGS_GET request whose payload is the one byte of the given
 * CameraSettingsGetType.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.CameraSettingsGetType
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class CameraSettingsGetRequest(val type: CameraSettingsGetType) : Request(SID.CAMERA_SETTINGS_GET) {
    override fun build(): ByteArray {
        val buffer = ByteArrayOutputStream()
        val outputStream = DataOutputStream(buffer)
        // writeByte takes an Int and keeps its low eight bits, so the byte value round-trips
        // unchanged, including negative bytes such as -1 written as 0xFF.
        outputStream.writeByte(type.value.toInt())
        outputStream.flush()

        this.payload = buffer.toByteArray()
        return super.build()
    }
}
