/*
 * Counts read and unread notifications from the database and reports both counts to analytics.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import kotlinx.coroutines.flow.first

class ECNotificationCountLogger {

    suspend fun log() {
        val unreadNewsCount = InstaxDatabaseClient.shared.getUnreadECNotificationCount()
        // first() takes the flow's current list once and stops collecting.
        val totalNewsCount = InstaxDatabaseClient.shared.getECNotificationItems().first().size
        // Read count is total minus unread, e.g. 10 items with 3 unread gives 7 read.
        val readNewsCount = totalNewsCount - unreadNewsCount
        InstaxAnalytics.shared.logNewsView(
            readNewsCount,
            unreadNewsCount
        )
    }
}
