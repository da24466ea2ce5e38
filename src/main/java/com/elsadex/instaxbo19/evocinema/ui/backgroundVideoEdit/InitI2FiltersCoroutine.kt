/*
 * Suspendable call that initialises the shared I2 filters helper, passing it the activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import com.elsadex.instaxbo19.evocinema.utility.I2FiltersHelper

internal class InitI2FiltersCoroutine(private val activity: ECBackgroundVideoEditActivity) {
    suspend operator fun invoke() {
        I2FiltersHelper.shared.initI2(activity)
    }
}
