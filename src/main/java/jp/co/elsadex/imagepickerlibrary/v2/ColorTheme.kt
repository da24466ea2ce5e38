/*
 * Pairs each theme with the color used for progress indicators.
 */
package jp.co.elsadex.imagepickerlibrary.v2

import android.graphics.Color

enum class ColorTheme(val progressColor: Int) {
    LIGHT(Color.DKGRAY),
    DARK(Color.WHITE)
}
