/*
 * Opens the user manual URL from resources in an external viewer, after logging an analytics event
 * for opening the manual.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.InstaxAnalytics

class SettingsHelpLinkClick(private val activity: ECSettingsScreenActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // The event is logged before the launch, so it is recorded even when no app can open the
        // link.
        InstaxAnalytics.shared.logSettingsManual()
        val manualIntent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.url_manual)))
        try {
            activity.startActivity(manualIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
