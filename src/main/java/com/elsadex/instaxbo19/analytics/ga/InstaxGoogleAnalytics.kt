/*
 * Wraps one Google Analytics tracker. configureGoogleAnalytics creates the tracker, and
 * setUAUserId sends through it; if configuration was skipped or threw, setUAUserId does nothing.
 * enableAnalytics works on the library instance directly, so it does not need the tracker. Callers
 * share one lazily created instance through the companion.
 */
package com.elsadex.instaxbo19.analytics.ga

import android.content.Context
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

class InstaxGoogleAnalytics {

    private var googleEventTracker: Tracker? = null

    private var screenLogEnabled: Boolean = true
    private var cameraLogEnabled: Boolean = true

    fun configureGoogleAnalytics(context: Context) {
        try {
            // The tracker anonymizes IPs and carries the stored GA user ID in the &uid field.
            googleEventTracker = GoogleAnalytics.getInstance(context).newTracker("UA-00000000-0")?.apply {
                this.setAnonymizeIp(true)
                setAppVersion("2.0.0")
                setAppId("com.example.printapp")
                set("&uid", InstaxPreferences.shared.userIdForGA)
            }
        } catch (e: Exception) {
            // An exception leaves googleEventTracker as it was, so later sends may be silently
            // skipped.
            e.printStackTrace()
        }
    }

    fun enableAnalytics(isEnabled: Boolean, context: Context) {
        // The flag is negated because the library takes an opt-out value: true here means no
        // opt-out.
        GoogleAnalytics.getInstance(context).setAppOptOut(!isEnabled)
    }

    fun setUAUserId(uuid: String) {
        googleEventTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory("USER")
                .setAction("user_id")
                .setLabel(uuid)
                .build()
        )
    }

    companion object {
        /* Shared instance of InstaxGoogleAnalytics */
        val shared: InstaxGoogleAnalytics by lazy { InstaxGoogleAnalytics() }
    }
}
