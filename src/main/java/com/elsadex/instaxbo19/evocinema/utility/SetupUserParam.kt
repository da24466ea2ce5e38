/*
 * Bundles user setup values; gamma and hypertone stay fixed after construction.
 */
package com.elsadex.instaxbo19.evocinema.utility

data class SetupUserParam(var setupSwitch : Boolean, var autoWhiteBalanceLevel : Int, var autoExposureLevel:Int,
var dcmy : Dcmy, val gamma : Int, val hypertone : Hypertone){}
