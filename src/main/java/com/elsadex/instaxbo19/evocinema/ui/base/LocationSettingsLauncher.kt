/*
 * Opens the system location settings screen; invoke posts the launch to the UI thread, while the
 * companion function starts the activity directly on whatever thread calls it.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import android.content.Intent
import android.provider.Settings

internal class LocationSettingsLauncher(
    private val activity: ECBaseActivity
) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread {
            launchLocationSettings(activity)
        }
    }

    companion object {
        fun launchLocationSettings(activity: ECBaseActivity) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            activity.startActivity(intent)
        }
    }
}
