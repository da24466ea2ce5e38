/*
 * Builds a seventeen-byte CURRENT_SHOOTING_PARAMETER payload: a fixed leading 1, the mode option
 * byte, then fifteen zero bytes.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.ModeOption
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class CurrentShootingParameters(private val modeOption: ModeOption) : Request(SID.CURRENT_SHOOTING_PARAMETER) {
    override fun build(): ByteArray {
        val buffer = ByteArrayOutputStream()
        val outputStream = DataOutputStream(buffer)
        // The first byte is always 1, whatever modeOption is.
        outputStream.writeByte(1)
        outputStream.writeByte(modeOption.value.toInt())
        // 0 until 15 adds exactly fifteen zeros, for seventeen bytes in total.
        for (i in 0 until 15) {
            outputStream.writeByte(0)
        }
        outputStream.flush()

        this.payload = buffer.toByteArray()
        return super.build()
    }
}
