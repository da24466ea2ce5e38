/*
 * Groups shadow, middle and highlight gamma and Cmy balance with chroma and whiteKeep; mode is
 * read-only.
 */
package com.elsadex.instaxbo19.evocinema.utility

data class ColorTable (
    var shadowGamma:   Int,
    var middleGamma:   Int,
    var highlightGamma: Int,
    var shadowBalance: Cmy,
    var middleBalance: Cmy,
    var highlightBalance: Cmy,
    var chroma: Int,
    val mode: Int,
    var whiteKeep: Boolean
)
