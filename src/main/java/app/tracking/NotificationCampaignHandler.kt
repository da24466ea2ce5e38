/*
 * Stores a campaign notification only when none is stored yet for its campaign id. Before that
 * check, it deletes a stored row whose event type equals that campaign id. For a new campaign, the
 * image is cached first, and the notification is then inserted with the cached file name from a
 * coroutine on the IO dispatcher.
 */
package app.tracking

import com.elsadex.instaxbo19.analytics.InAppMessagingListener
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.NotificationEntity
import com.elsadex.instaxbo19.evocinema.ui.notifications.NotificationImageCacheHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Helper class for notification campaign handling
 */
class NotificationCampaignHandler(
    private val notification: NotificationEntity,
    private val listener: InAppMessagingListener,
) {
    
    fun handle() {
        // Both lookups use the campaign id as text, and this first one treats it as an event type.
        val existingNotificationCompletedTask = InstaxDatabaseClient.shared.getNotificationByEventType(notification.customCampaignId.toString())
        val existingNotification = InstaxDatabaseClient.shared.getNotificationByCampaignId(notification.customCampaignId.toString())

        if (existingNotificationCompletedTask != null) {
            InstaxDatabaseClient.shared.deleteNotificationByEventType(existingNotificationCompletedTask.eventType.toString())
        }

        // A notification already stored for this campaign is kept, and no new one is inserted.
        if (existingNotification == null) {
            val timestamp = System.currentTimeMillis().toString()
            NotificationImageCacheHelper().startImageCaching(listener.context, timestamp, notification.imageUrl) { fileName ->
                CoroutineScope(Dispatchers.IO).launch {
                    NotificationInsertTask(notification, fileName).insert()
                }
            }
        }
    }
}
