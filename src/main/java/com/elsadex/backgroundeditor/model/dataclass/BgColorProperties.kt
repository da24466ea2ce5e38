/*
 * Mutable holder for a background color choice: original and current color ints, hue, saturation
 * and brightness floats, and selected and logging names; defaults are white and zero.
 */
package com.elsadex.backgroundeditor.model.dataclass

import android.graphics.Color
import com.elsadex.datamodel.enumclass.BackgroundColorName

data class BgColorProperties(
    var currentBgColorWithHSB : Int = Color.WHITE,
    var originalBgColor: Int = Color.WHITE,
    var colorHue: Float = 0f,
    var colorSaturation: Float = 0f,
    var colorBrightness: Float = 0f,
    var selectedColorName: String = BackgroundColorName.WHITE.colorName,
    var loggingColorName: String = BackgroundColorName.WHITE.loggingColorName    // contain string which we required for logging
)
