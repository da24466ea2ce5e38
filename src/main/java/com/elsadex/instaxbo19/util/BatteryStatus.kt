/*
 * Turns a battery level from 0 to 3 into a drawable, using one icon set for the top screen and
 * another for every other ScreenType.
 */
package com.elsadex.instaxbo19.util

import com.elsadex.instaxbo19.R

enum class BatteryStatus(val value: Int) {
    BATTERY_NOT_GOOD(0),
    BATTERY_LOW(1),
    BATTERY_AVERAGE(2),
    BATTERY_FULL(3);

    fun getDrawable(screenType: ScreenType): Int {
        return when (screenType) {
            ScreenType.TOP_SCREEN -> {
                when (this) {
                    BATTERY_NOT_GOOD -> R.drawable.battery_1
                    BATTERY_LOW -> R.drawable.battery_2
                    BATTERY_AVERAGE -> R.drawable.battery_3
                    BATTERY_FULL -> R.drawable.battery_4
                }
            }

            else -> {
                when (this) {
                    BATTERY_NOT_GOOD -> R.drawable.battery_100100
                    BATTERY_LOW -> R.drawable.battery_100075
                    BATTERY_AVERAGE -> R.drawable.battery_100050
                    BATTERY_FULL -> R.drawable.battery_100000
                }
            }

        }
    }

    companion object {
        /**
         * Finds the status whose value matches; a level outside 0 to 3, such as 4 or -1, finds
         * none and falls back to battery_0 on the top screen or battery_100101 elsewhere. For
         * example, 2 on the top screen gives battery_3.
         */
        fun getDrawable(value: Int, screenType: ScreenType): Int {
            return values().find { it.value == value }?.getDrawable(screenType)
                ?: when (screenType) {
                    ScreenType.TOP_SCREEN -> R.drawable.battery_0
                    else -> R.drawable.battery_100101
                }
        }
    }
}
