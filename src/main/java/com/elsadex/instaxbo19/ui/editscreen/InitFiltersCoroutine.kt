/*
 * Suspending call that initialises the shared I2FiltersHelper instance, passing it the edit screen
 * activity.
 */
package com.elsadex.instaxbo19.ui.editscreen

import com.elsadex.instaxbo19.evocinema.utility.I2FiltersHelper
import kotlinx.coroutines.CoroutineScope

class InitFiltersCoroutine(
    private val activity: EditScreenActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        I2FiltersHelper.shared.initI2(activity)
    }
}
