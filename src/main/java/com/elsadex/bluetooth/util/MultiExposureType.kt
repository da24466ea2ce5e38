/*
 * Maps byte 1 to ONE and every other byte, including 0, to TWO.
 */
package com.elsadex.bluetooth.util

enum class MultiExposureType(val value: Int) {
    ONE(1),
    TWO(2);

    companion object {
        fun parse(value: Byte): MultiExposureType {
            return when (value) {
                1.toByte() -> ONE
                else -> TWO
            }
        }
    }
}
