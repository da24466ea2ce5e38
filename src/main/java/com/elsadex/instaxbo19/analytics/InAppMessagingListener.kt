/*
 * Receives Firebase In-App Messaging callbacks for impressions, clicks and dismissals, and turns
 * each into an analytics log keyed by the message's custom_campaign_id. On an impression it also
 * copies the title, body, image, action link and button text into a NotificationEntity and inserts
 * it through the notification DAO on the IO dispatcher. A companion flag links the three
 * callbacks. An impression clears the flag, and whichever of click or dismissal comes first sets
 * it, so at most one of them is logged after each impression.
 */
package com.elsadex.instaxbo19.analytics

import android.content.Context
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.NotificationEntity
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDismissListener
import com.google.firebase.inappmessaging.FirebaseInAppMessagingImpressionListener
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.BannerMessage
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.ImageOnlyMessage
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.ModalMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The value under this data key becomes the stored entity's eventType. Being top-level and public,
 * it is visible to the whole package and beyond.
 */
const val PROPERTY_EVENT_TYPE = "event_type"

class InAppMessagingListener(val context: Context) : FirebaseInAppMessagingClickListener,
    FirebaseInAppMessagingImpressionListener, FirebaseInAppMessagingDismissListener {

    override fun impressionDetected(message: InAppMessage) {
        // Re-arms logging so that the click or dismissal following this impression is recorded.
        isInAppMessageDismissed = false
        val data = message.data?.get("custom_campaign_id")
        InstaxAnalytics.shared.logInAppMsgView(data.orEmpty())
        var imageUrl = ""
        var actionUrl = ""
        var actionText = ""
        // Card messages take the portrait image and the primary action, while the other three
        // types share imageData and a nullable action. Any other type leaves all three strings
        // empty.
        when (message) {
            is CardMessage -> {
                imageUrl = message.portraitImageData?.imageUrl.orEmpty()
                actionUrl = message.primaryAction.actionUrl.orEmpty()
                actionText = message.primaryAction.button?.text?.text.orEmpty()
            }

            is BannerMessage, is ModalMessage, is ImageOnlyMessage -> {
                imageUrl = message.imageData?.imageUrl.orEmpty()
                actionUrl = message.action?.actionUrl.orEmpty()
                actionText = message.action?.button?.text?.text.orEmpty()
            }
        }
        val inAppMessage = NotificationEntity(
            title = message.title?.text.orEmpty(),
            content = message.body?.text.orEmpty(),
            imageUrl = imageUrl,
            eventType = message.data?.get(PROPERTY_EVENT_TYPE),
            customCampaignId = message.data?.get("custom_campaign_id"),
            eventUrl = actionUrl,
            buttonTitle = actionText,
            messageType = com.elsadex.instaxbo19.util.MessageType.IN_APP_MESSAGE.value
        )
        // Store the received message off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            // The launch is fire-and-forget in a fresh scope, so this callback returns before the
            // row is written.
            InstaxDatabaseClient.shared.getNotificationDaoInstance().insert(inAppMessage)
        }
    }

    companion object {
        /**
         * The flag is shared by every listener instance and is not tied to any particular message.
         */
        var isInAppMessageDismissed = false
    }

    override fun messageClicked(inAppMessage: InAppMessage, action: Action) {
        if (!isInAppMessageDismissed) {
            isInAppMessageDismissed = true
            // A null actionUrl becomes the text "null" through the string template.
            var actionUrl = "${action.actionUrl}"
            // For example, a 150-character URL keeps only characters 0 to 99.
            if (actionUrl.length > 100) { // Limit the logged URL to 100 characters
                actionUrl = actionUrl.substring(0, 100)
            }
            InstaxAnalytics.shared.logInAppMsgLinkView(
                inAppMessage.data?.get("custom_campaign_id").orEmpty(),
                actionUrl
            )
        }
    }

    override fun messageDismissed(message: InAppMessage) {
        // Skipped when a click has already set the flag for this impression.
        if (!isInAppMessageDismissed) {
            isInAppMessageDismissed = true
            val data = message.data?.get("custom_campaign_id")
            InstaxAnalytics.shared.logInAppMsgDismiss(data.orEmpty())
        }
    }
}
