/*
 * Covers two ways into NotificationViewActivity. One is an intent built by parseIntent from push
 * extras. The other is the content intent of a notification that InstaxMessagingService posts for
 * a received data message. The first test checks that the title and message are shown and that OK
 * starts an ACTION_VIEW intent for the URL. The second posts two messages and opens the second
 * one, to check that each notification carries its own text.
 */
package com.elsadex.instaxbo19.ui

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.ui.settings.NotificationViewActivity
import com.elsadex.instaxbo19.util.service.InstaxMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A notification's detail shows its title and message, and OK opens its link in the browser. */
@RunWith(RobolectricTestRunner::class)
class NotificationDetailTest {

    @Test
    fun detailShowsTheNotificationAndOkOpensItsLink() {
        val app = RuntimeEnvironment.getApplication()
        val push = Intent().putExtra("title", "New film").putExtra("message", "Out now").putExtra("url", "https://localhost/news")
        // parseIntent returns a nullable intent, so the !! fails the test here if title, message
        // and url are not enough to build one.
        val intent = NotificationViewActivity.parseIntent(app, push)!!
        val screen = Robolectric.buildActivity(NotificationViewActivity::class.java, intent).setup().get()

        assertEquals("New film", screen.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals("Out now", screen.findViewById<TextView>(R.id.txt_message).text.toString())
        val ok = screen.findViewById<View>(R.id.btn_ok)
        assertEquals(View.VISIBLE, ok.visibility)
        ok.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://localhost/news", opened.dataString)
    }

    @Test
    fun twoPushesEachShowAndOpenTheirOwnMessage() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.setupService(InstaxMessagingService::class.java)
        for ((title, message) in listOf("New film" to "Out now", "New frame" to "Coming soon")) {
            // These data messages carry the text under "desc" and set "type" to dialog_view,
            // unlike the "message" extra used in the first test.
            service.onMessageReceived(RemoteMessage.Builder("push").setData(mapOf("type" to "dialog_view",
                "title" to title, "desc" to message, "url" to "https://localhost/news")).build())
        }

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // Picks the notification titled "New frame" and fires its own content intent, so the
        // screen built next shows what that notification holds rather than the first push.
        shown.single { shadowOf(it).contentTitle == "New frame" }.contentIntent.send()
        val screen = Robolectric.buildActivity(NotificationViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("Coming soon", screen.findViewById<TextView>(R.id.txt_message).text.toString())
        // Two notifications, not one, shows that the second push did not replace the first.
        assertEquals(2, shown.size)
    }
}
