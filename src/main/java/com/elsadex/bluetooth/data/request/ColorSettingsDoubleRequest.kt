/*
 * Builds an LED pattern payload for two sides. It starts with a four-byte header of mode, pattern
 * count, time step and repeat. Then each left colour is followed by its right colour, each written
 * through Int24Writer. The count comes from the left list only.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.LedPatternMode
import com.elsadex.bluetooth.util.SID
import app.io.Int24Writer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class ColorSettingsDoubleRequest(
    private val patternMode: LedPatternMode,
    private val timeInMillisecond: Int,
    private val repeat: Int,
    private val rgb24LeftPatterns: ArrayList<Int>,
    private val rgb24RightPatterns: ArrayList<Int>
) : Request(SID.LED_PATTERN_SETTINGS_DOUBLE) {
    override fun build(): ByteArray {
        val buffer = ByteArrayOutputStream()
        val outputStream = DataOutputStream(buffer)
        outputStream.writeByte(patternMode.value.toInt())
        outputStream.writeByte(rgb24LeftPatterns.size)
        // Time is sent in 10 ms units with integer division, so 250 ms becomes 25. Values of 2560
        // ms and more wrap, because only the low eight bits are kept.
        outputStream.writeByte(timeInMillisecond / 10)
        outputStream.writeByte(repeat)

        val int24Writer = Int24Writer(outputStream)
        // The loop runs over the left list's indices, so the right list needs at least as many
        // entries or the lookup throws IndexOutOfBoundsException.
        for (i in rgb24LeftPatterns.indices) {
            //write left
            int24Writer(rgb24LeftPatterns[i])
            //write right
            int24Writer(rgb24RightPatterns[i])
        }
        outputStream.flush()
        this.payload = buffer.toByteArray()
        return super.build()
    }
}
