/*
 * Pairs an Rgb value with a Cmy value in one mutable data holder.
 */
package com.elsadex.instaxbo19.evocinema.utility

data class Hue (
    var rgb: Rgb,
    var cmy: Cmy
)
