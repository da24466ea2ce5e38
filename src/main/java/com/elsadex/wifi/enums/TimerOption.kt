/*
 * Names the three self-timer settings with their wire value and delay in milliseconds. parse
 * treats any unknown byte as OFF.
 */
package com.elsadex.wifi.enums

enum class TimerOption(val value: Int, val timeInMilliSecond: Long) {
    OFF(0, 0),
    TWO_SECONDS(1, 2000),
    TEN_SECONDS(2, 10000);

    companion object {
        fun parse(value: Byte): TimerOption {
            return when (value.toInt()) {
                1 -> TWO_SECONDS
                2 -> TEN_SECONDS
                else -> OFF
            }
        }
    }
}
