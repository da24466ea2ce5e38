/*
 * Stores a push message as a notification record when the app is closed, working from the raw
 * messaging broadcast. onReceive ignores dismiss broadcasts and copies the broadcast extras into a
 * rebuilt RemoteMessage. It maps that message with the private toNotificationEntity. Then, on an
 * IO coroutine, it caches the image and inserts the entity, with the cached path, into the
 * database.
 */
package com.elsadex.instaxbo19.util.reciever

import java.util.Date
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.NotificationEntity
import com.elsadex.instaxbo19.evocinema.ui.notifications.NotificationImageCacheHelper
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.MessageType
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationReciever : BroadcastReceiver() {

    /**
     * Every field is read from the extras of the message's intent form, so the raw
     * gcm.notification.* keys copied in by onReceive are found there. A missing body becomes an
     * empty string, the other missing fields stay null, and the timestamp is taken when the
     * mapping runs.
     */
    private fun RemoteMessage.toNotificationEntity(): NotificationEntity {
        val messageId = this.toIntent().extras?.getString("google.message_id")
        val title = this.toIntent().extras?.getString("gcm.notification.title")
        val message = this.toIntent().extras?.getString("gcm.notification.body")
        val image = this.toIntent().extras?.getString("gcm.notification.image")
        val eventType = this.toIntent().extras?.getString("event_type")
        val buttonTitle = this.toIntent().extras?.getString("button_title")
        var redirectUrl = this.toIntent().extras?.getString("redirect_url")
        val eventUrl = this.toIntent().extras?.getString("event_url")
        // event_url wins over redirect_url: event_url=A with redirect_url=B gives A, while only
        // redirect_url=B gives B.
        redirectUrl = eventUrl ?: redirectUrl

        return NotificationEntity(
            0,
            Date(),
            title,
            message ?: "",
            image,
            null,
            eventType,
            null,
            redirectUrl,
            buttonTitle,
            false,
            messageId,
            MessageType.PUSH_NOTIFICATION.value,
            null)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        val rawData = intent?.extras
        val wrappedIntent = rawData?.getParcelable<Intent>("wrapped_intent")
        // Skip if push notification is just dismissed
        if (wrappedIntent?.action == "com.google.firebase.messaging.NOTIFICATION_DISMISS") return

        // Storing happens only when Helper.isAppStateClosed returns true; otherwise this receiver
        // does nothing.
        if (Helper.isAppStateClosed(context)) {
            if (rawData != null) {
                // The builder's argument is a fixed label; only the data added below feeds the
                // mapper.
                val messageRequest = RemoteMessage.Builder("FirebaseMessageReceiver")

                rawData.keySet().forEach {
                    if (it != null) {
                        // Bundle.getString gives null for values that are not Strings, so such
                        // extras arrive here as null.
                        val value = rawData.getString(it)
                        messageRequest.addData(it, value)
                    }
                }

                val remoteMessage = messageRequest.build()
                val notificationEntity: NotificationEntity = remoteMessage.toNotificationEntity()

                // launch returns at once, so onReceive finishes before caching and insertion run.
                // The database write happens only inside the cache callback, with the current time
                // in milliseconds as the key.
                CoroutineScope(Dispatchers.IO).launch {
                    NotificationImageCacheHelper().startImageCaching(
                        context,
                        System.currentTimeMillis().toString(),
                        notificationEntity.imageUrl
                    ) { newImagePath ->
                        InstaxDatabaseClient.shared.insertNotificationEntityData(
                            notificationEntity.copy(localImageUrl = newImagePath)
                        )
                    }

                }
            }
        }
    }
}
