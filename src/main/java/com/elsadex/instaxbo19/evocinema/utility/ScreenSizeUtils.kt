/*
 * Estimates the screen diagonal in inches by dividing each pixel dimension by that axis's dpi.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import android.util.DisplayMetrics
import kotlin.math.sqrt

fun Context.getScreenInches(): Double {

    //解析度
    val dm: DisplayMetrics = this.resources.displayMetrics
    val wPi = dm.widthPixels
    val hPi = dm.heightPixels

    //dpi
    val density: Float = dm.xdpi
    val densityy: Float = dm.ydpi

    // Calculate Screen inches
    val wi: Float = wPi / density
    val hi: Double = (hPi / densityy).toDouble()

    // Example: 1080/400 = 2.7 and 1920/400 = 4.8, so sqrt(7.29 + 23.04) ≈ 5.51.
    return sqrt(hi * hi + wi * wi)
}
