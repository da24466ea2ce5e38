/*
 * A mutable holder for a background colour: its current HSB-adjusted value and original value,
 * hue, saturation, brightness and chosen name, all defaulting to white.
 */
package com.elsadex.instaxbo19.adapter.model

import android.graphics.Color

data class BgColorProperties (
        var currentBgColorWithHSB: Int = Color.WHITE,
        var originalBgColor: Int = Color.WHITE,
        var colorHue: Float = 0.0f,
        var colorSaturation: Float = 0.0f,
        var colorBrightness: Float = 0.0f,
        var selectedColorName: String = "white"
)
