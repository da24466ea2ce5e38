/*
 * White balance presets with codes 0 to 6, decoded from a setting byte.
 */
package com.elsadex.bluetooth.util

enum class WhiteBalance(val value: Int) {
    AUTO(0x00),
    FINE(0x01),
    SHADE(0x02),
    FLUORESCENT_LIGHT1(0x03),
    FLUORESCENT_LIGHT2(0x04),
    FLUORESCENT_LIGHT3(0x05),
    INCANDESCENT(0x06);

    companion object {
        /**
         * Codes 0 to 5 map one to one; code 6 and every unknown byte both reach INCANDESCENT
         * through the else branch, so an out-of-range value such as 9 reads as incandescent.
         */
        fun parse(value: Byte): WhiteBalance {
            return when (value) {
                0x00.toByte() -> AUTO
                0x01.toByte() -> FINE
                0x02.toByte() -> SHADE
                0x03.toByte() -> FLUORESCENT_LIGHT1
                0x04.toByte() -> FLUORESCENT_LIGHT2
                0x05.toByte() -> FLUORESCENT_LIGHT3
                else -> INCANDESCENT
            }
        }
    }

}
