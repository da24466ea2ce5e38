/*
 * Self-timer choice pairing a wire code with its delay in milliseconds.
 */
package com.elsadex.bluetooth.util

/**
 * timeInMilliSecond is 0, 2000 or 10000, computed as seconds times 1000L so the value is a Long.
 */
enum class TimerOption(val value: Int, val timeInMilliSecond: Long) {
    OFF(0x00, 0),
    TWO_SECONDS(0x01, 2 * 1000L),
    TEN_SECONDS(0x02, 10 * 1000L);

    companion object {
        /**
         * Unknown codes fall back to OFF, which has no delay.
         */
        fun parse(value: Byte) : TimerOption{
            return when (value) {
                0x00.toByte() -> OFF
                0x01.toByte() -> TWO_SECONDS
                0x02.toByte() -> TEN_SECONDS
                else -> OFF
            }
        }
    }

}
