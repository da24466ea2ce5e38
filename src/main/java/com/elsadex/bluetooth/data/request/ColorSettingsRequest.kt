/*
 * Builds an LED pattern payload: a header of mode, pattern count, time in 10 ms steps and repeat,
 * followed by three bytes per colour.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.LedPatternMode
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class ColorSettingsRequest(
    private val patternMode: LedPatternMode,
    private val timeInMillisecond: Int,
    private val repeat: Int,
    private val rgb24Patterns: ArrayList<Int>
) : Request(SID.LED_PATTERN_SETTINGS) {
    override fun build(): ByteArray {
        val buffer = ByteArrayOutputStream()
        val outputStream = DataOutputStream(buffer)
        outputStream.writeByte(patternMode.value.toInt())
        // The count is written as one byte, so more than 255 patterns would wrap.
        outputStream.writeByte(rgb24Patterns.size)
        outputStream.writeByte(timeInMillisecond / 10)
        outputStream.writeByte(repeat)
        for (rgb24 in rgb24Patterns) {
            // Splits 0xRRGGBB into components, so 0x112233 gives r 0x11, g 0x22 and b 0x33.
            val r = (rgb24 shr 16) and 0xFF
            val g = (rgb24 shr 8) and 0xFF
            val b = rgb24 and 0xFF
            // Components go out in blue, green, red order, so 0x112233 is sent as 33 22 11.
            outputStream.writeByte(b)
            outputStream.writeByte(g)
            outputStream.writeByte(r)
        }
        outputStream.flush()
        this.payload = buffer.toByteArray()
        return super.build()
    }
}
