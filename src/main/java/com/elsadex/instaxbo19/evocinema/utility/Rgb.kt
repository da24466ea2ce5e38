package com.elsadex.instaxbo19.evocinema.utility

/**
 * Holds one red, green and blue triple of integers.
 */
data class Rgb(val r: Int, val g: Int, val b: Int) {}
