/*
 * Reads or writes the power on/off LED setting using a fixed 16-byte payload.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class PowerOnOffLedSettingRequest(
    private val isWriteValue: Boolean,
    private val value: Int = 0,
) : Request(SID.POWER_ONOFF_LED_SETTING) {
    override fun build(): ByteArray {
        val stream = ByteArrayOutputStream()
        DataOutputStream(stream).apply {
            // The first byte is 5 when isWriteValue is true and 1 otherwise. Every other field
            // except value is zero padding.
            this.writeByte(if (isWriteValue) 5 else 1)
            this.writeByte(0)
            this.writeShort(0)
            // value sits at byte offset 4 and keeps only its low 8 bits. With the default 0, a
            // read request is 01 followed by fifteen zero bytes.
            this.writeByte(value)
            this.writeByte(0)
            this.writeShort(0)
            this.writeInt(0)
            this.writeInt(0)
        }.also {
            it.flush()
        }
        payload = stream.toByteArray()
        return super.build()
    }
}
