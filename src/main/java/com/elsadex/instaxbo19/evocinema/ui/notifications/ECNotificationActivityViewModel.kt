/*
 * Supplies the notification screen with two streams: the notification list from
 * NotificationsFlowProducer and the pending QR upload count from the database client.
 */
package com.elsadex.instaxbo19.evocinema.ui.notifications

import androidx.lifecycle.ViewModel
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.NotificationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ECNotificationActivityViewModel : ViewModel() {

    private fun fetchNotificationData(): Flow<List<NotificationEntity>> =
        flow(NotificationsFlowProducer())

    /**
     * flowOn moves only the producer to IO; the activity still collects on its own dispatcher.
     */
    val notificationData: Flow<List<NotificationEntity>> =
        fetchNotificationData().flowOn(Dispatchers.IO)

    val qrUploadPendingCount: Flow<Int> =
        InstaxDatabaseClient.shared.getQRCodeUploadPendingCount()
}
