/*
 * Opens the system Wi-Fi settings panel from the activity, calling startActivity directly rather
 * than posting to the UI thread as LocationSettingsLauncher does.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import android.content.Intent
import android.provider.Settings

internal class WifiSettingsLauncher(
    private val activity: ECBaseActivity
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(Settings.Panel.ACTION_WIFI))
    }
}
