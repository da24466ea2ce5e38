/*
 * On/off video light setting.
 */
package com.elsadex.bluetooth.util

enum class VideoLight(val value: Int) {
    OFF(0x00),
    ON(0x01);

    companion object {
        /**
         * Only byte 0 parses as OFF; all other bytes give ON.
         */
        fun parse(value: Byte): VideoLight {
            return when (value) {
                0x00.toByte() -> OFF
                else -> ON
            }
        }
    }

}
