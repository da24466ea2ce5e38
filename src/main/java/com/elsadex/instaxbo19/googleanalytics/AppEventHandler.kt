/*
 * Keeps the app context, starts Firebase analytics and forwards non-fatal errors to Crashlytics.
 * Errors are reported only while the analytics preference is enabled. The authentication variant
 * sets an id key and then hands off to the general non-fatal logger. A separate helper maps error
 * codes to short messages.
 */
package com.elsadex.instaxbo19.googleanalytics

import android.content.Context
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics

object AppEventHandler
{
    private var appContext: Context? = null
    // Any code other than the two checked ones falls back to the generic communication failure
    // message.
    fun getAPIErrorMessage(errorCode: Int): String {
        var errorMessage = "Server Communication failed"
        if (errorCode == ApiErrorCodes.TOKEN_EXPIRED.value) {
            errorMessage = "Authentication token expired/unauthoirzed"
        } else if (errorCode == ApiErrorCodes.APP_NO_INTERNET_ERROR.value) {
            errorMessage = "No active internet  is available"
        }
        return errorMessage
    }

    fun initAppEventHandler(context: Context) {
        appContext = context
        FirebaseAnalyticsHelper.initFirebase(context)
    }

    fun logNonFatalEvent(errorCode: Int, message: String) {

        if (InstaxPreferences.shared.isAnalyticsEnabled) {
            FirebaseCrashlytics.getInstance().setCustomKey("nserror-code", errorCode)
            FirebaseCrashlytics.getInstance().setCustomKey(
                "nserror-domain",
                "com.elsadex.instaxBo19"
            )
            FirebaseCrashlytics.getInstance()
                .setCustomKey("NSLocalizedDescription", message)
            // The custom keys must be set before this record, because Crashlytics attaches the
            // current keys to the report.
            FirebaseCrashlytics.getInstance().recordException(Exception("Non fatal"))
        }

    }

    fun logNonFatalEventAuthentication(
        value: Int,
        status: String,
        userId: String?,
        duringLogin: Boolean = false
    ) {
        if (InstaxPreferences.shared.isAnalyticsEnabled) {
            var key: String = "FileId"
            // During login the id goes under a username key, and otherwise under a file id key. A
            // null id sets no key but still logs the event.
            if (duringLogin) {
                key = "Username"
            }
            if (userId != null) {
                FirebaseCrashlytics.getInstance().setCustomKey(key, userId)
            }

            logNonFatalEvent(value, status)
        }
    }
}
