/*
 * Bundles mutable user parameters such as monotone, scene curve, color table, chroma and a
 * color-correction flag.
 */
package com.elsadex.instaxbo19.evocinema.utility

data class PreferenceUserParam (
    var monotone: Monotone,
    var sceneCurve: Int,
    var colorTable: ColorTable,
    var chroma: Int,
    var colorCorrection: Boolean,
    var skinColor: SkinColor,
    var rgbcmy: Rgbcmy
)
