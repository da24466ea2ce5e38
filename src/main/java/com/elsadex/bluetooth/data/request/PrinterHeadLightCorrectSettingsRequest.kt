/*
 * Sets the printer head light correction as three intensities under
 * SID.PRINTER_HEAD_LIGHT_CORRECT_SETTINGS.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class PrinterHeadLightCorrectSettingsRequest(
    val rIntensity: Int,
    val gIntensity: Int,
    val bIntensity: Int,
): Request(SID.PRINTER_HEAD_LIGHT_CORRECT_SETTINGS) {
    override fun build(): ByteArray {
        val stream = ByteArrayOutputStream()
        DataOutputStream(stream).apply {
            // The payload is 6 bytes: red, then green, then blue. Each is a big-endian short
            // keeping only the low 16 bits, so rIntensity 300 becomes 01 2C.
            this.writeShort(rIntensity)
            this.writeShort(gIntensity)
            this.writeShort(bIntensity)
        }.also {
            it.flush()
        }
        payload = stream.toByteArray()
        return super.build()
    }
}
