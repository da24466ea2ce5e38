package app.tracking

import com.elsadex.instaxbo19.analytics.InstaxAnalytics

/**
 * Provider that returns the shared InstaxAnalytics instance.
 */
class AnalyticsProvider : () -> InstaxAnalytics {
    /**
     * Every call returns the same shared instance.
     */
    override fun invoke(): InstaxAnalytics = InstaxAnalytics.shared

    companion object {
        val PROVIDER = AnalyticsProvider()
    }
}
