/*
 * Suspending wrapper that calls I2FiltersHelper.shared.initI2 with the activity, so it can be run
 * from a coroutine.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

import com.elsadex.instaxbo19.evocinema.utility.I2FiltersHelper

class InitI2Coroutine (private val activity: ECDirectPrintActivity) {
    suspend operator fun invoke() {
        I2FiltersHelper.shared.initI2(activity)
    }
}
