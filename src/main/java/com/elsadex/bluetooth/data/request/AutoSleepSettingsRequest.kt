/*
 * Serializes an AutoSleepInfo into a twelve-byte big-endian payload: a mode byte, three zero
 * bytes, then four 16-bit sleep times.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.models.AutoSleepInfo
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class AutoSleepSettingsRequest(val info: AutoSleepInfo) : Request(SID.AUTO_SLEEP_SETTINGS) {
    override fun build(): ByteArray {
        val buffer = ByteArrayOutputStream()
        val outputStream = DataOutputStream(buffer)
        outputStream.writeByte(info.mode.value.toInt())
        // Three zero bytes follow the mode byte, so the times start at offset 4.
        outputStream.writeByte(0)
        outputStream.writeByte(0)
        outputStream.writeByte(0)
        // writeShort keeps only the low 16 bits, big-endian, so 300 becomes 01 2C and values above
        // 65535 lose their high bits.
        outputStream.writeShort(info.autoSleepTime1.toInt())
        outputStream.writeShort(info.autoSleepTime2.toInt())
        outputStream.writeShort(info.autoSleepTime3.toInt())
        outputStream.writeShort(info.autoSleepTime4.toInt())
        outputStream.flush()

        this.payload = buffer.toByteArray()
        return super.build()
    }
}
