/*
 * Translates a byte into the kind of identifying data it names, covering 0 to 3. Any other byte
 * yields UNKNOWN, and its own value -1, as a byte, also parses back to UNKNOWN.
 */
package com.elsadex.bluetooth.util

enum class IndetifyInformationType(val value: Int) {

    SERIAL_NO_OR_SSID(0),

    LIGHT_PEN_S_OR_N(1),

    BRIGHTNESS_DATA(2),

    BT_ADDRESS_OR_MAC_ADDRESS(3), UNKNOWN(-1);

    companion object {
        fun parse(value: Byte): IndetifyInformationType {
            return when (value) {
                0.toByte() -> SERIAL_NO_OR_SSID
                1.toByte() -> LIGHT_PEN_S_OR_N
                2.toByte() -> BRIGHTNESS_DATA
                3.toByte() -> BT_ADDRESS_OR_MAC_ADDRESS
                else -> UNKNOWN
            }
        }
    }
}
