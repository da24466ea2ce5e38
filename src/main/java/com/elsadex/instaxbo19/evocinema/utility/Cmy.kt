package com.elsadex.instaxbo19.evocinema.utility

/**
 * Written for this build from its users (ColorTable, Dcmy, Hue, Monotone, Saturation, filter JSON
 * "c"/"m"/"y"): one cyan, magenta and yellow value each; no range is enforced.
 */
data class Cmy(var c: Int, var m: Int, var y: Int)
