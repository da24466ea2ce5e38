/*
 * Click handler that opens the region selection screen from settings and passes true to its
 * launcher.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import android.view.View

import com.elsadex.instaxbo19.evocinema.ui.startup.ECRegionSelectionActivity

class RegionSelectionClick(private val activity: ECSettingsScreenActivity):(View) -> Unit {
    override fun invoke(view: View) {
        ECRegionSelectionActivity.startActivity(activity, true)
    }
}
