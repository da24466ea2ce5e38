package app.tracking

import com.elsadex.instaxbo19.analytics.InstaxAnalytics

/**
 * Provider that returns the shared InstaxAnalytics instance.
 */
class AnalyticsProvider : () -> InstaxAnalytics {
    /**
     * Every call returns the same Holder.INSTANCE object.
     */
    override fun invoke(): InstaxAnalytics = AutoConnectPermissionCallback.Holder.INSTANCE

    companion object {
        val PROVIDER = AnalyticsProvider()
    }
}
