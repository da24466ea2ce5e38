package com.elsadex.instaxbo19.ui.notification

import com.elsadex.instaxbo19.database.entity.NotificationEntity

class NotificationEntityMapper : suspend (NotificationEntity) -> NotificationListItem {
    override suspend fun invoke(entity: NotificationEntity): NotificationListItem {
        return NotificationListItem.Item(entity)
    }
}
