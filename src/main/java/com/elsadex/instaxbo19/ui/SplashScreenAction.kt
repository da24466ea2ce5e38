/*
 * When invoked, logs the splash screen to analytics, then has the activity get its pending
 * intents, then runs a SplashActivityRunnable on the UI thread. The static helper triggers the
 * activity's permission check.
 */
package com.elsadex.instaxbo19.ui

import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics

class SplashScreenAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.SPLASH_ACTIVITY)
        activity.getPendingIntents()
        activity.runOnUiThread(SplashActivityRunnable(activity, 4))
    }

    companion object {
        @JvmStatic
        fun checkPermissionsOnUi(activity: SplashActivity) {
            activity.checkForPermissions()
        }
    }
}
