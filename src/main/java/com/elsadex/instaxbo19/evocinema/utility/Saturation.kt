package com.elsadex.instaxbo19.evocinema.utility

/**
 * Pairs an Rgb triple with a Cmy value; both can be replaced.
 */
data class Saturation(var rgb: Rgb, var cmy: Cmy) {}
