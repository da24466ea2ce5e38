/*
 * Holds one process-wide Google Analytics instance and its tracker, both set by
 * initGoogleAnalytics and null until it runs.
 */
package com.elsadex.instaxbo19.googleanalytics

import android.content.Context
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

object GoogleAnalyticsHelper {

    // Backing fields
    private var googleEventTracker: Tracker? = null
    private var googleAnalytics: GoogleAnalytics? = null

    // Creates the event tracker with IP anonymization enabled
    fun initGoogleAnalytics(context: Context) {
        try {
            googleAnalytics = GoogleAnalytics.getInstance(context)
            // newTracker is called only when getInstance returned a non-null instance; otherwise
            // the tracker stays null.
            googleEventTracker = googleAnalytics?.newTracker("UA-00000000-0")
            googleEventTracker?.setAnonymizeIp(true)
        } catch (e: Exception) {
            // Any exception is printed and swallowed, so callers never see it and the fields can
            // be left partly set.
            e.printStackTrace()
        }
    }
}
