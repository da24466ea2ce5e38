/*
 * Agree handler for the privacy policy, shared by the settings screen and the startup flow. It
 * marks the walkthrough, log description and policy version as done, then applies the checkbox as
 * analytics consent. After that it either returns to settings, continues to app mode selection, or
 * opens the main or top screen according to the saved app mode.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.posthog.PostHogJsonFileManager
import com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenActivity
import com.elsadex.instaxbo19.ui.MainActivity
import com.elsadex.instaxbo19.util.AppMode
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.StartupScreen

internal class PrivacyPolicyAgreeAction(private val activity: ECPrivacyPolicyActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        // These three preferences are written on every path, including when the screen was opened
        // from settings.
        InstaxPreferences.shared.isWalkThroughCompleted = true
        InstaxPreferences.shared.isLogCollectionDescriptionShown = true
        InstaxPreferences.shared.previousPrivacyPolicyVersion = 2
        val isChecked = activity.binding.privacyPolicyAgree.isChecked
        // as this can be called from the settings screen all these
        // must not be called if this is called from settings
        if (!activity.isFromSettings) {
            // This write is skipped for settings, so the comparison further down still sees the
            // old stored value.
            InstaxPreferences.shared.isAnalyticsEnabled = isChecked
            InstaxAnalytics.shared.enableAnalytics(isChecked, activity)
        }
        // Unchecking clears the stored analytics data on both the settings and the startup path.
        if (!isChecked) {
            PostHogJsonFileManager.shared.clearData(activity)
        }
        if (activity.isFromSettings) {
            LocalBroadcastManager.getInstance(activity)
                .sendBroadcast(Intent("REGION_SELECTION_FINISH_BROADCAST"))
            // The preference is compared before it is written, so handleSettingsPrivacyLog runs
            // only when the consent actually changed.
            if (InstaxPreferences.shared.isAnalyticsEnabled != isChecked) {
                InstaxPreferences.shared.isAnalyticsEnabled = isChecked
                activity.handleSettingsPrivacyLog()
            }
            activity.finish()
        } else if (!StartupScreen.isTopScreenShown()) {
            InstaxPreferences.shared.currentStartupScreen = StartupScreen.APP_MODE_SELECT
            // In these regions the stored flag becomes true whatever the checkbox says, while
            // enableAnalytics above already used the checkbox value. AppModeSelectedAction later
            // re-applies the stored flag.
            if (activity.isChineseOrWorldWide()) {
                InstaxPreferences.shared.isAnalyticsEnabled = true
            } else {
                InstaxPreferences.shared.isAnalyticsEnabled = activity.binding.privacyPolicyAgree
                    .isChecked
            }
            ECAppModeSelectionActivity.startActivity(activity)
            activity.finish()
        } else {
            // Get mode selected
            val mode: String? = InstaxPreferences.shared.currentAppMode
            // A missing mode is treated like MINI_EVO, so a null preference opens the main screen.
            if (mode == AppMode.MINI_EVO.value || mode == null) {
                MainActivity.start(activity, false, null)
            } else {
                ECTopScreenActivity.start(activity)
            }
            activity.finish()
        }
    }
}
