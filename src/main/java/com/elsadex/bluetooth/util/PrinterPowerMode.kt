/*
 * Decodes the power-mode byte into one of three modes; any byte other than 0, 1 or 2 gives
 * UNKNOWN, stored as the byte -1.
 */
package com.elsadex.bluetooth.util

enum class PrinterPowerMode(val value: Byte) {
    STANDARD_BRIGHTNESS_MODE(0x00),
    ENERGY_SAVING_MODE(0x01),
    HIGH_BRIGHNTNESS_MODE(0x02),
    UNKNOWN(-0x01);

    companion object {
        fun parse(value: Byte) =
            when (value.toInt()) {
                0 -> STANDARD_BRIGHTNESS_MODE
                1 -> ENERGY_SAVING_MODE
                2 -> HIGH_BRIGHNTNESS_MODE
                else -> UNKNOWN
            }
    }
}
