/*
 * Opens the settings screen from the given top screen activity on any click; the clicked view
 * itself is ignored.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity

import com.elsadex.instaxbo19.evocinema.ui.settings.ECSettingsScreenActivity

/**
 * launches the settings screen on click
 */
class SettingsLaunchClickHandler(private val activity: ECTopScreenActivity) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        ECSettingsScreenActivity.startActivity(activity)
    }
}
