package com.elsadex.instaxbo19.evocinema.ui.notifications

import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.NotificationEntity
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationsFlowProducer : suspend (FlowCollector<List<NotificationEntity>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<List<NotificationEntity>>) {
        // Every emitted list goes through NotificationsFlowForwarder, and this call suspends until
        // the database flow completes.
        InstaxDatabaseClient.shared.getECNotificationItems()
            .collect(NotificationsFlowForwarder(collector))
    }
}
