/*
 * Starts the analytics services in a fixed order when invoked, using one context throughout.
 * Google and Firebase analytics are configured on the given analytics object first. Then the
 * Google Analytics helper, the app event handler and the shared PostHog client are initialized.
 */
package app.tracking

import android.content.Context
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import com.elsadex.instaxbo19.googleanalytics.GoogleAnalyticsHelper

/**
 * Initializer for the analytics services
 */
class AnalyticsInitializer(private val analytics: InstaxAnalytics, private val context: Context) : () -> Unit {
    override fun invoke() {
        analytics.configureGoogleAnalytics(context)
        analytics.configureFirebaseAnalytics(context)
        GoogleAnalyticsHelper.initGoogleAnalytics(context)
        AppEventHandler.initAppEventHandler(context)
        InstaxPostHogAnalytics.shared.initPostHogAnalytics(context)
    }
}
