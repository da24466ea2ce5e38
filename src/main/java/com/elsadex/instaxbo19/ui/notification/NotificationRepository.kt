/*
 * Keeps one shared repository over a NotificationDao and exposes paged notification rows, count
 * flows, read-status updates and an insert that first checks for duplicates. The paged list comes
 * from a Pager whose source factory receives this repository, and each page is mapped from
 * entities to NotificationListItem. Before inserting, the insert looks rows up through the DAO: an
 * in-app message replaces an event-type match and is skipped on a campaign-id match, while other
 * types are skipped when either lookup finds a row.
 */
package com.elsadex.instaxbo19.ui.notification

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.elsadex.instaxbo19.database.dao.NotificationDao
import com.elsadex.instaxbo19.database.entity.NotificationEntity
import com.elsadex.instaxbo19.util.MessageType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NotificationRepository(internal val dao: NotificationDao) {

    companion object {
        private var INSTANCE: NotificationRepository? = null

        fun getInstance(dao: NotificationDao): NotificationRepository {
            // Checked again inside the lock so two racing first calls build only one instance;
            // after that the dao argument is ignored and the first instance is returned.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: NotificationRepository(dao).also { INSTANCE = it }
            }
        }
    }

    fun getNotifications(): Flow<PagingData<NotificationListItem>> {
        // Pages hold 10 items, the next load starts when the list is within 5 items of an edge,
        // and at most 100 items stay in memory.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = true,
                prefetchDistance = 5,
                initialLoadSize = 10,
                maxSize = 100
            ),
            pagingSourceFactory = NotificationPagingSourceFactory(this)
        ).flow.map { pagingData ->
            pagingData.map(NotificationEntityMapper())
        }
    }

    fun getTotalNotificationCount(): Flow<Int> = dao.getTotalNotificationCount()

    fun getReadNotificationCount(): Flow<Int> = dao.getReadNotificationCount()

    fun getUnReadNotificationCount(): Flow<Int> = dao.getUnreadNotificationCount()

    fun updateReadStatus(id: Int, read: Boolean) {
        dao.updateReadStatus(id, read)
    }

    fun insertNotification(notification: NotificationEntity) {
        when (notification.messageType) {
            MessageType.IN_APP_MESSAGE.value -> {
                // Both lookups in this branch are keyed by the campaign id string.
                val notificationByEventType = dao.getNotificationByEventType(notification.customCampaignId.toString())
                val notificationByCampaignId = dao.getNotificationByCampaignId(notification.customCampaignId.toString())
                // A row found by the first lookup is deleted by its own event type before the
                // insert decision.
                notificationByEventType?.let {
                    dao.deleteNotificationByEventType(it.eventType.toString())
                }

                notificationByCampaignId ?: run {
                    dao.insert(notification)
                }

            }
            else -> {
                // Both lookups here are keyed by the event type string, and the row is inserted
                // only if neither returns a match.
                val notificationByEventType = dao.getNotificationByEventType(notification.eventType.toString())
                val notificationByCampaignId = dao.getNotificationByCampaignId(notification.eventType.toString())

                notificationByCampaignId ?: run {
                    notificationByEventType ?: run {
                        dao.insert(notification)
                    }
                }

            }
        }
    }
}
