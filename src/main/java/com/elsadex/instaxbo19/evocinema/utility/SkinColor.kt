/*
 * Holds skin color settings as mutable integer hue, saturation, lightness and tone.
 */
package com.elsadex.instaxbo19.evocinema.utility

data class SkinColor(var hue: Int, var saturation: Int, var lightness: Int, var tone: Int){}
