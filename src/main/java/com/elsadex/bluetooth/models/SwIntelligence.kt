/*
 * Reads one status byte as a printer switch flag in bit 0 and a two-bit pressed state in bits 1–2.
 */
package com.elsadex.bluetooth.models

import com.elsadex.bluetooth.util.ArPressedState
import com.elsadex.bluetooth.util.Helper

class SwIntelligence(val data: Byte) {
    fun isPrinterSWOn(): Boolean {
        return Helper.isKthBitSet(data.toInt(), 0)
    }

    val arPressedState: ArPressedState
        get() {
            // Shift then mask keeps only bits 1–2, so byte 0b0101 gives 2.
            val value = data.toInt() shr 1 and 0x03
            return ArPressedState.parse(value)
        }
}
