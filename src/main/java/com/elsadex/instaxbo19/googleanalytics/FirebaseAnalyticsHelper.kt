/*
 * Holds one Firebase Analytics instance and reports screen views through it.
 */
package com.elsadex.instaxbo19.googleanalytics

import android.app.Activity
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsHelper {

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    fun initFirebase(context: Context) {
        try {
            // A failure here is only printed, which leaves the instance null.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logScreen(screen: String, activity: Activity) {
            // Until init succeeds the instance is null, so this call does nothing.
            mFirebaseAnalytics?.setCurrentScreen(activity, screen, null)
    }
}
