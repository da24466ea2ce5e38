/*
 * Auto power-off choices by byte code; parse maps any byte other than 0 or 1 to FIVE_MINUTES.
 */
package com.elsadex.bluetooth.util

enum class AutoPowerOffOption(val value: Byte) {
    OFF(0),
    TWO_MINUTES(1),
    FIVE_MINUTES(2);

    companion object {
        fun parse(value: Byte) = when (value.toInt()) {
            0 -> OFF
            1 -> TWO_MINUTES
            else -> FIVE_MINUTES
        }
    }
}
