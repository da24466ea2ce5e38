/*
 * Click handler for the app mode choice. It saves the chosen mode, re-applies the stored analytics
 * consent, then routes to the Bluetooth guidance for EVO_CINEMA, or to the splash, connection
 * guidance or main screen for any other mode. The mode is read from the shared Ref holder when the
 * click happens, so it reflects the latest selection. fromSplash decides whether the non-cinema
 * path restarts through the splash screen, and every path closes the selection activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import android.app.Activity
import android.view.View
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.analytics.AnalyticsHelperClass
import com.elsadex.instaxbo19.analytics.Cause
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.ui.MainActivity
import com.elsadex.instaxbo19.ui.SplashActivity
import com.elsadex.instaxbo19.ui.config.ConnectionGuidanceActivity
import com.elsadex.instaxbo19.util.AppMode
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.StartupScreen
import kotlin.jvm.internal.Ref

internal class AppModeSelectedAction(
    private val modeRef: Ref.ObjectRef<AppMode>,
    private val activity: ECAppModeSelectionActivity,
    private val fromSplash: Boolean
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The mode is saved first, as its string value, so later screens such as
        // PrivacyPolicyAgreeAction and TermsOfUseAgreeAction can route by comparing it with
        // AppMode.MINI_EVO.value.
        InstaxPreferences.shared.currentAppMode = modeRef.element.value

        // Apply the saved analytics consent
        InstaxAnalytics.shared.enableAnalytics(InstaxPreferences.shared.isAnalyticsEnabled, activity)
        // This runs after consent is applied above, and saved events are replayed only on a first
        // run with analytics enabled.
        if (InstaxPreferences.shared.isFirstRun && InstaxPreferences.shared.isAnalyticsEnabled) {
            AnalyticsHelperClass.logSavedEventsFromJson(activity)
        }

        when {
            modeRef.element == AppMode.EVO_CINEMA -> {
                InstaxApplication.btcService.unregisterReceiver()
                // Show Bluetooth guidance unless it has already been passed
                if (StartupScreen.current <= StartupScreen.BT_GUIDANCE) {
                    InstaxPreferences.shared.currentStartupScreen = StartupScreen.BT_GUIDANCE
                    ECBluetoothGuidanceActivity.start(
                        activity,
                        false
                    )
                }
                // This runs whether or not guidance was launched, so once BT_GUIDANCE is passed
                // this branch only closes the selection screen.
                activity.finish()
            }
            else -> {
                InstaxApplication.btcService.registerReceiver()
                // fromSplash is checked before isFirstRun, so a first run that came from the
                // splash still goes back through the splash.
                when {
                    fromSplash -> {
                        // Disconnect the cinema device and restart from the splash screen
                        ECBluetoothServiceClass.shared.disconnect(Cause.APP_DISCONNECT)
                        SplashActivity.start(activity, false)
                    }
                    InstaxPreferences.shared.isFirstRun -> {
                        // Show connection guidance on first run
                        ConnectionGuidanceActivity.start(activity, false)
                    }
                    else -> {
                        // Otherwise show the main UI
                        MainActivity.start(activity, false, null)
                    }
                }
                // finishAffinity also closes the activities below this one in the task, so the new
                // screen does not sit on top of the startup screens.
                activity.finishAffinity()
            }
        }
    }
}
