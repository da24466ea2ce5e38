/*
 * Wraps a NotificationEntity for the paged list; Item is its only subtype, and data holds the same
 * entity.
 */
package com.elsadex.instaxbo19.ui.notification

import com.elsadex.instaxbo19.database.entity.NotificationEntity

sealed class NotificationListItem(val data: NotificationEntity) {

    data class Item(val notification: NotificationEntity) : NotificationListItem(notification)
}
