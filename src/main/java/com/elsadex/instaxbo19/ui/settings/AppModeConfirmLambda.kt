/*
 * Handles confirming the choice made in AppModeSelectActivity. Choosing EVO_CINEMA saves the mode,
 * moves the startup screen forward, drops the Bluetooth connection and restarts the app from
 * SplashActivity. Any other choice just closes the screen and saves nothing.
 */
package com.elsadex.instaxbo19.ui.settings

import android.view.View
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.analytics.Cause
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.ui.SplashActivity
import com.elsadex.instaxbo19.util.AppMode
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.StartupScreen

internal
class AppModeConfirmLambda(private val activity: AppModeSelectActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val appMode = activity.selectedAppMode
        if (appMode == AppMode.EVO_CINEMA) {
            // The startup screen only ever moves forward here: if it is already at or past
            // BT_GUIDANCE, it is left unchanged.
            if (StartupScreen.current < StartupScreen.BT_GUIDANCE) {
                InstaxPreferences.shared.currentStartupScreen = StartupScreen.BT_GUIDANCE
            }
            InstaxPreferences.shared.currentAppMode = appMode.value
            InstaxAnalytics.shared.enableAnalytics(InstaxPreferences.shared.isAnalyticsEnabled, activity)

            // The disconnect and its analytics log happen before the restart. finishAffinity then
            // closes this activity and those below it in the task, leaving the newly started
            // SplashActivity.
            InstaxApplication.btcService.disconnect()
            InstaxAnalytics.shared.logBtDisconnect(Cause.APP_DISCONNECT)
            SplashActivity.start(activity, false)
            activity.finishAffinity()
        } else {
            activity.finish()
        }
    }
}
