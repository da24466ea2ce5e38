/*
 * Inserts a copy of the notification whose localImageUrl is set to the given image path, which may
 * be null, through the shared database client.
 */
package app.tracking

import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.NotificationEntity

/**
 * Task for inserting notifications into the database
 */
class NotificationInsertTask(private val notification: NotificationEntity, private val imagePath: String?) {
    fun insert() {
        InstaxDatabaseClient.shared.insertNotificationEntityData(notification.copy(localImageUrl = imagePath))
    }
}
