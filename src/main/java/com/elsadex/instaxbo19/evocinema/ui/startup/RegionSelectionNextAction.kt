/*
 * Next-button handler for region selection: it lets the activity navigate first, then applies the
 * stored analytics consent.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import android.view.View
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.util.InstaxPreferences

internal class RegionSelectionNextAction(private val activity: ECRegionSelectionActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.handleNavigation()
        val analytics = InstaxAnalytics.shared
        // The preference is read after handleNavigation, so any change it makes to the flag is the
        // value applied.
        val enabled = InstaxPreferences.shared.isAnalyticsEnabled
        analytics.enableAnalytics(enabled, activity)
    }
}
