package com.elsadex.bluetooth.util

/**
 * Strobe (flash) settings for the instax camera, the Bluetooth twin of
 * com.elsadex.wifi.enums.FlashOption (same codes).
 *
 * @property value The numeric value associated with the flash setting.
 */
enum class FlashOption(val value: Int) {
    AUTO(0x00),
    ON(0x01),
    OFF(0x02);

    companion object {
        /**
         * Any byte outside 0x00 to 0x02 is read as AUTO, the same as 0x00.
         */
        fun parse(value: Byte) = when (value) {
            0x00.toByte() -> AUTO
            0x01.toByte() -> ON
            0x02.toByte() -> OFF
            else -> AUTO
        }
    }
}
