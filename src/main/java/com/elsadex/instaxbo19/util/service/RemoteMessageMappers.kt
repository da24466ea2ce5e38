/*
 * Declares a RemoteMessage extension that maps a push message to a notification entity.
 */
package com.elsadex.instaxbo19.util.service

import com.elsadex.instaxbo19.database.entity.NotificationEntity
import com.google.firebase.messaging.RemoteMessage

interface RemoteMessageMappers {
    fun RemoteMessage.toNotificationEntity(): NotificationEntity
}
