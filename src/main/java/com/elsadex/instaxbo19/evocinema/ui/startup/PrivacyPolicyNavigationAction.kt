package com.elsadex.instaxbo19.evocinema.ui.startup

import android.view.View
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.StartupScreen

internal class PrivacyPolicyNavigationAction(private val activity: ECLogCollectionScreenActivity): (View) -> Unit {
    override fun invoke(v: View) {
        // Recorded before starting the next screen, so StartupScreen.current reports
        // PRIVACY_POLICY from here on.
        InstaxPreferences.shared.currentStartupScreen = StartupScreen.PRIVACY_POLICY
        ECPrivacyPolicyActivity.startActivity(activity)
        activity.finish()
    }
}
