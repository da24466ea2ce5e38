/*
 * Receives push messages from Firebase Cloud Messaging, stores each one as a notification entity
 * and shows it as a local notification. onMessageReceived first maps the message with
 * toNotificationEntity, then caches its image and inserts the entity on an IO coroutine. Next it
 * takes title, text, link and image from the data map, or else from the notification payload, and
 * calls sendLocalNotification. That method builds the notification, adds the image if Glide can
 * load it, and picks the tap action from the data's type key. onNewToken keeps the latest
 * registration token in preferences.
 */
package com.elsadex.instaxbo19.util.service

import java.util.Date
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Icon
import android.webkit.URLUtil
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.NotificationEntity
import com.elsadex.instaxbo19.evocinema.ui.notifications.NotificationImageCacheHelper
import com.elsadex.instaxbo19.ui.MainActivity
import com.elsadex.instaxbo19.ui.SplashActivity
import com.elsadex.instaxbo19.ui.settings.NotificationViewActivity
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.MessageType
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.random.Random

class InstaxMessagingService : FirebaseMessagingService(), RemoteMessageMappers {

    /**
     * URLUtil.isValidUrl decides the tap action. A valid URL opens through ACTION_VIEW, while a
     * null or invalid one opens the main screen with settings hidden. Both pending intents use
     * request code 0 and FLAG_IMMUTABLE, so a later call with the same intent shape gets the same
     * pending intent back.
     */
    private fun redirectToBrowser(redirectUrl: String?, notificationBuilder: NotificationCompat.Builder) {
        if (redirectUrl != null && URLUtil.isValidUrl(redirectUrl)) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = redirectUrl.toUri()
            val intentPending = PendingIntent.getActivity(
                this, 0, intent, PendingIntent.FLAG_IMMUTABLE
            )
            notificationBuilder.setContentIntent(intentPending)
        } else {
            val launchApp = PendingIntent.getActivity(
                this,
                0,
                MainActivity.startMain(this, showSettingsScreen = false, null),
                PendingIntent.FLAG_IMMUTABLE
            )
            notificationBuilder.setContentIntent(launchApp)
        }
    }

    /**
     * Builds and posts one notification on the instaxMini channel. Called with just title and
     * text, data stays null and the notification gets a random id.
     */
    private fun sendLocalNotification(
        title: String,
        desc: String,
        data: Map<String, String>? = null,
        redirectUrl: String? = null,
        eventType: String? = null,
        image: String? = null
    ) {

        val notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel that already exists is allowed, so this runs on every call; the
        // builder below must use the same channel id.
        val channel =
            NotificationChannel("instaxMini", "instaxMini", NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(channel)

        val notificationBuilder = NotificationCompat.Builder(applicationContext, "instaxMini")
            .setContentTitle(title)
            .setContentText(desc)
            .setSmallIcon(R.drawable.ic_instax_notification)
            .setStyle(null)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(this, R.color.instax_notification_color))
            .setLights(Color.RED, 3000, 3000)

        // get() blocks until Glide has loaded the bitmap. A null or unreachable image makes it
        // throw, and the catch below lets the notification go out as plain text.
        try {
            val futureBitmap =
                Glide.with(this)
                    .asBitmap()
                    .load(image)
                    .submit()

            // The bitmap is copied as mutable before the request is cleared, because clearing
            // hands the original back to Glide's pool.
            val bitmap = futureBitmap.get()?.let { it.copy(it.config!!, true) }
            Glide.with(this).clear(futureBitmap)
            bitmap?.let {
                notificationBuilder.apply {
                    // The expanded view shows the big picture with no thumbnail, since the big
                    // large icon is null; the collapsed view shows the image as its large icon.
                    setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                            .bigLargeIcon(null as Icon?)
                    )
                    setLargeIcon(bitmap)
                }
            }
            Glide.with(this).clear(futureBitmap)
        } catch (e: Exception) {
            // The notification is still sent without the image
        }
        // counter is both the pending intent request code and the notification id. It stays 0
        // except for dialog_view, so all other data notifications share id 0 and each new one
        // replaces the last.
        var counter = 0

        data?.let {
            when (it["type"]) {
                "version_up" -> {
                    notificationBuilder.setContentIntent(
                        PendingIntent.getActivity(
                            this,
                            counter,
                            Helper.playStoreIntent,
                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                }

                "dialog_view" -> {
                    // A random code gives each dialog notification its own id and its own pending
                    // intent, so earlier dialogs stay visible.
                    counter = Random.nextInt()
                    notificationBuilder.setContentIntent(
                        PendingIntent.getActivity(
                            this,
                            counter,
                            NotificationViewActivity.startIntent(this, title, desc, it["url"]),
                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                }

                else -> {
                    // The key is checked in the data map, but the URL comes from the redirectUrl
                    // parameter; onMessageReceived fills both from the same map's redirect_url.
                    if (it.keys.contains("redirect_url")) {
                        redirectToBrowser(redirectUrl, notificationBuilder)
                    } else {
                        // Do nothing, just wake up app
                        val intent = Intent(this, SplashActivity::class.java)
                        // These extras tell the splash screen that the launch came from a push
                        // notification, and which event type it carried.
                        intent.putExtra(INTENT_PARAM_IS_FROM_PUSH_NOTIFICATION, true)
                        intent.putExtra(PUSH_NOTIFICATION_EVENT_TYPE, eventType)
                        notificationBuilder.setContentIntent(
                            PendingIntent.getActivity(
                                this,
                                counter,
                                intent,
                                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or
                                    PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        )
                    }
                }
            }

            // Posted once, after whichever branch set the tap action; version_up and the default
            // branch always post with id 0.
            notificationManager.notify(counter, notificationBuilder.build())
        } ?: kotlin.run {
            // Runs only when data is null; a random id keeps these notifications from replacing
            // each other.
            notificationManager.notify(Random.nextInt(), notificationBuilder.build())
        }
    }

    /**
     * Always posts with id 1, so each call replaces the previous one. With type version_up, a tap
     * opens the store intent; otherwise no tap action is set and the notification only shows.
     */
    private fun sendUpdateNotification(title: String, desc: String, type: String?) {

        val notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notificationColor = ContextCompat.getColor(this, R.color.instax_notification_color)

        val channel =
            NotificationChannel("instaxMini", "instaxMini", NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(channel)

        if (type == "version_up") {
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                Helper.playStoreIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

            val notification =
                NotificationCompat.Builder(applicationContext, "instaxMini")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(desc)
                    .setStyle(null)
                    .setAutoCancel(true)
                    .setColor(notificationColor)
                    .setContentIntent(pendingIntent)
                    .setLights(Color.RED, 3000, 3000)

            notificationManager.notify(1, notification.build())
        } else {
            val notification =
                NotificationCompat.Builder(applicationContext, "instaxMini")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(desc)
                    .setStyle(null)
                    .setAutoCancel(true)
                    .setColor(notificationColor)
                    .setLights(Color.RED, 3000, 3000)

            notificationManager.notify(1, notification.build())
        }
    }

    /**
     * Storage runs on its own coroutine and is not awaited. The local notification below is built
     * on the calling thread whether caching succeeds or not.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        super.onMessageReceived(remoteMessage)

        val notificationEntity = remoteMessage.toNotificationEntity()

        CoroutineScope(Dispatchers.IO).launch {
            NotificationImageCacheHelper().startImageCaching(
                applicationContext,
                System.currentTimeMillis().toString(),
                notificationEntity.imageUrl
            ) { imageOutputPath ->
                val newEntity = notificationEntity.copy(localImageUrl = imageOutputPath)
                InstaxDatabaseClient.shared.insertNotificationEntityData(newEntity)
            }
        }

        remoteMessage.data?.let {
            // Data keys win over the payload: no data title and a payload title "Hi" gives "Hi",
            // and neither gives an empty string.
            val title = it["title"] ?: remoteMessage.notification?.title ?: ""
            val desc = it["desc"] ?: remoteMessage.notification?.body ?: ""
            val redirectUrl = remoteMessage.data["redirect_url"]
            val eventType = remoteMessage.data["event_type"]
            // The data key imageUrl is tried first, then the notification payload's image Uri.
            val imageUrl = remoteMessage.data["imageUrl"] ?: remoteMessage.notification?.imageUrl

            sendLocalNotification(title, desc, it, redirectUrl, eventType, imageUrl.toString())
        } ?: kotlin.run {
            // With no data map, only the payload's title and body are sent, so
            // sendLocalNotification uses a random id.
            remoteMessage.notification?.run {
                val title = this.title ?: ""
                val body = this.body ?: ""
                sendLocalNotification(title, body)
            }
        }
    }

    override fun onNewToken(token: String) {
        // Each new token overwrites the one stored in InstaxPreferences.
        InstaxPreferences.shared.fcmToken = token
        super.onNewToken(token)
    }

    /**
     * Reads the parsed data map and notification payload. Title and text prefer data keys, but the
     * image prefers the payload. type is parsed as a number, so "3" gives 3 and a missing or
     * non-numeric type gives null. event_url wins over redirect_url.
     */
    override fun RemoteMessage.toNotificationEntity(): NotificationEntity {
        val title = this.data["title"] ?: this.notification?.title
        val message = this.data["desc"] ?: this.notification?.body
        val image = this.notification?.imageUrl?.toString() ?: this.data["image"]
        val eventType = this.data["event_type"]
        val buttonTitle = this.data["button_title"]
        val messageType: String? = this.data["type"]
        val messageId = this.messageId
        val redirectUrl = this.data["redirect_url"]
        val eventUrl = this.data["event_url"]
        val finalRedirectUrl = eventUrl ?: redirectUrl

        return NotificationEntity(
            0,
            Date(),
            title,
            message ?: "",
            image,
            messageType?.toIntOrNull(),
            eventType,
            null,
            finalRedirectUrl,
            buttonTitle,
            false,
            messageId,
            MessageType.PUSH_NOTIFICATION.value,
            null
        )
    }
}
