/*
 * Builds a CAMERA_SETTINGS request with a four-byte payload of the flash option, the timer option
 * and two zero bytes, written in that order.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.FlashOption
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.TimerOption
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class CameraSettingsRequest(val flash: FlashOption, val timer: TimerOption) : Request(SID.CAMERA_SETTINGS) {
    override fun build(): ByteArray {
        val buffer = ByteArrayOutputStream()
        val outputStream = DataOutputStream(buffer)
        // Flash must come before timer, because swapping these lines changes which byte is read as
        // which.
        outputStream.writeByte(flash.value.toInt())
        outputStream.writeByte(timer.value.toInt())
        // Two zero bytes pad the payload to four bytes.
        outputStream.writeByte(0)
        outputStream.writeByte(0)
        outputStream.flush()

        val data = buffer.toByteArray()
        this.payload = data
        return super.build()
    }
}
