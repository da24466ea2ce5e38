/*
 * Calls the shared I2FiltersHelper's initI2 with the given activity when run() is called.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import com.elsadex.instaxbo19.evocinema.utility.I2FiltersHelper

class InitFiltersHelperTask(private val activity: ECBackgroundEditActivity) {

    fun run() {
        I2FiltersHelper.shared.initI2(activity)
    }
}
