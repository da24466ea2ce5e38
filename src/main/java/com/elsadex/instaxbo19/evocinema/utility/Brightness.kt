package com.elsadex.instaxbo19.evocinema.utility

/**
 * Written for this build from its users (Rgbcmy, filter JSON "brightness"): like Hue and
 * Saturation, an Rgb paired with a Cmy.
 */
data class Brightness(var rgb: Rgb, var cmy: Cmy)
