/*
 * Mutable data holder for image-adjustment settings: a Double magnification factor plus several
 * effect settings, each paired with an Int power value.
 */
package com.elsadex.instaxbo19.evocinema.utility

data class StructureUserParam (
    var magnify: Double,
    var beautifulSkin: Boolean,
    var beautifulSkinPower: Int,
    var sharpness: Boolean ,
    var sharpnessPower: Int,
    var noiseReduction: Boolean,
    var noiseReductionPower: Int,
    var textureEnhance: Int,
    var textureEnhancePower: Int,
    var softFocus: Boolean,
    var softFocusPower: Int
)
