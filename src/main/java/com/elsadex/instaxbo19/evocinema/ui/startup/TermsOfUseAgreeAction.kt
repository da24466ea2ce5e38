/*
 * Agree handler for the terms of use. It stores the accepted version, then closes back to
 * settings, continues the startup flow (password setting or region selection, depending on
 * Helper.isChineseRegion), shows the privacy policy if it is still pending, or opens the main or
 * top screen according to the saved app mode.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import android.view.View
import com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenActivity
import com.elsadex.instaxbo19.ui.MainActivity
import com.elsadex.instaxbo19.util.AppMode
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.StartupScreen

internal class TermsOfUseAgreeAction(private val activity: ECTermsOfUseActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        // The version is recorded before branching, so it is stored even when returning to
        // settings.
        InstaxPreferences.shared.termsAndConditionVersion = 2
        when {
            // The settings case is checked first, so none of the startup navigation runs from
            // settings.
            activity.isFromSettings -> activity.finish()
            !StartupScreen.isTopScreenShown() -> {
                when {
                    Helper.isChineseRegion -> {
                        InstaxPreferences.shared.currentStartupScreen = StartupScreen.CN_PASSWORD_SETTING
                        ECPasswordSettingActivity.startActivity(activity)
                    }
                    else -> {
                        InstaxPreferences.shared.currentStartupScreen = StartupScreen.REGION
                        ECRegionSelectionActivity.startActivity(activity)
                    }
                }
                activity.finish()
            }
            // Unlike the branch above, this one starts the privacy policy without updating
            // currentStartupScreen.
            !StartupScreen.isPrivacyPolicyShown() -> {
                ECPrivacyPolicyActivity.startActivity(activity)
                activity.finish()
            }
            else -> {
                val mode: String? = InstaxPreferences.shared.currentAppMode
                when {
                    // A null mode falls back to MINI_EVO, so the main screen opens when no mode
                    // was saved.
                    mode == AppMode.MINI_EVO.value || mode == null -> {
                        // Go to Instax
                        MainActivity.start(activity, false, null)

                    }
                    else -> {
                        // Go to EC Screen
                        ECTopScreenActivity.start(activity)
                    }
                }
                activity.finish()
            }
        }
    }
}
