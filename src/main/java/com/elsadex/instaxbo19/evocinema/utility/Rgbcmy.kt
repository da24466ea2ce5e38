package com.elsadex.instaxbo19.evocinema.utility

/**
 * Groups hue, saturation and brightness settings into one mutable value.
 */
data class Rgbcmy(var hue: Hue, var saturation: Saturation, var brightness: Brightness) {}
