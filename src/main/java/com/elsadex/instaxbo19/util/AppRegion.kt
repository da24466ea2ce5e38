/*
 * Pairs each region with a numeric value and a string resource.
 */
package com.elsadex.instaxbo19.util

import com.elsadex.instaxbo19.R

enum class AppRegion(var value: Int , val stringId: Int) {
    WW(0 ,R.string.region_ww),
    CN(1 , R.string.region_asia),
    US(2 , R.string.region_us),
    EU(3, R.string.region_eu);

    companion object {
        /**
         * Matches on value, not the entry itself, and gives WW's string when no entry holds that
         * value.
         */
        fun getRegionStringId(appRegion: AppRegion): Int {
            return values().find {
                it.value == appRegion.value
            }?.stringId ?: WW.stringId
        }
    }

}
