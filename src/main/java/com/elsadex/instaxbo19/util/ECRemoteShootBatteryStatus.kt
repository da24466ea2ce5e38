/*
 * Maps battery levels, coded 1 to 3, to drawable resources, either from an enum constant or from a
 * raw integer code.
 */
package com.elsadex.instaxbo19.util

import com.elsadex.instaxbo19.R

enum class ECRemoteShootBatteryStatus(val value: Int) {
    BATTERY_LOW(1),
    BATTERY_AVERAGE(2),
    BATTERY_FULL(3);

    fun getDrawable() : Int {
        return when(this) {
            BATTERY_LOW -> R.drawable.battery_low
            BATTERY_AVERAGE -> R.drawable.battery_average
            BATTERY_FULL -> R.drawable.battery_full
        }
    }

    companion object {
        fun getDrawable(value: Int) : Int {
            // Codes with no matching entry, such as 0 or 4, fall back to the low-battery drawable
            // instead of failing.
            return ECRemoteShootBatteryStatus.entries.find { it.value == value }?.getDrawable() ?: R.drawable.battery_low
        }
    }
}
