/*
 * Volume setting with three levels, stored as bytes 1 to 3.
 */
package com.elsadex.bluetooth.util

//音量
enum class SoundLevel(val value: Byte) {
    LEVEL_1(0x01),//小
    LEVEL_2(0x02),//中
    LEVEL_3(0x03);//大

    companion object {

        /**
         * Bytes 1 and 2 map directly; anything else, including 0 or 4, falls back to LEVEL_3.
         */
        fun parse(value: Byte): SoundLevel {
            return when (value) {
                0x01.toByte() -> LEVEL_1
                0x02.toByte() -> LEVEL_2
                else -> LEVEL_3
            }
        }
    }
}
