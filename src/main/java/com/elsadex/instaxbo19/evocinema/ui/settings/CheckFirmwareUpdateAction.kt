/*
 * Click handler that asks the settings screen to check for a firmware update.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import android.view.View

class CheckFirmwareUpdateAction(private val activity: ECSettingsScreenActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.checkForFirmwareUpdate()
    }
}
