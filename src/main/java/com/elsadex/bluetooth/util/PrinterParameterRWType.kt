/*
 * Decodes the byte that selects which printer parameter a read or write targets.
 */
package com.elsadex.bluetooth.util

enum class PrinterParameterRWType(val value: Int) {
    MODE_SWITCHING(0),
    PRINTER_POWER_MODE(1),
    LED_BRIGHTNESS_SETTINGS(2),
    SHOOTING_LIGHTING_MODE(3),
    OTHER(4);

    companion object {
        /**
         * Bytes 0 to 3 map to their entries; any other byte gives OTHER, whose value is 4.
         */
        fun parse(value: Byte) =
            when (value.toInt()) {
                0 -> MODE_SWITCHING
                1 -> PRINTER_POWER_MODE
                2 -> LED_BRIGHTNESS_SETTINGS
                3 -> SHOOTING_LIGHTING_MODE
                else -> OTHER
            }
    }
}
