/*
 * Maps an on/off setting byte to OFF or ON.
 */
package com.elsadex.bluetooth.util

//シャッター音
enum class SoundEffect(val value: Int) {
    OFF(0x00),
    ON(0x01);

    companion object {
        fun parse(value: Byte): SoundEffect {
            return when (value) {
                // Only zero is OFF; every other byte, such as 0x02 or 0xFF, parses as ON.
                0x00.toByte() -> OFF
                else -> ON
            }
        }
    }

}
