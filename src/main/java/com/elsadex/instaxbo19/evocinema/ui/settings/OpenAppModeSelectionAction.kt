/*
 * Click handler that opens the app mode selection screen from the settings screen, passing true as
 * its flag.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import android.view.View
import com.elsadex.instaxbo19.evocinema.ui.startup.ECAppModeSelectionActivity

class OpenAppModeSelectionAction(
    private val activity: ECSettingsScreenActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        ECAppModeSelectionActivity.startActivity(activity, true)
    }
}
