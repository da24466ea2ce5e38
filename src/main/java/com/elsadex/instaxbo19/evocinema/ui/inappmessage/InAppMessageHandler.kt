/*
 * Registers one listener object for clicks, dismissals and impressions of Firebase In-App
 * Messaging and sets message suppression; a lazy shared instance serves all callers.
 */
package com.elsadex.instaxbo19.evocinema.ui.inappmessage

import android.content.Context
import com.elsadex.instaxbo19.analytics.InAppMessagingListener
import com.google.firebase.inappmessaging.FirebaseInAppMessaging

class InAppMessageHandler {

    fun initializeInAppMessageListener(context: Context, shouldSuppressMessage: Boolean = false) {
        val inAppMessagingListener = InAppMessagingListener(context)
        FirebaseInAppMessaging.getInstance().apply {
            // Suppression defaults to false, so messages show unless the caller asks otherwise.
            setMessagesSuppressed(shouldSuppressMessage)
            addClickListener(inAppMessagingListener)
            addDismissListener(inAppMessagingListener)
            addImpressionListener(inAppMessagingListener)
        }
    }

    companion object {
        val shared: InAppMessageHandler by lazy { InAppMessageHandler() }
    }
}
