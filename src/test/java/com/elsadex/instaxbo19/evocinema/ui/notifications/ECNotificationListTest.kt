/*
 * Robolectric tests that fill the shared database, open the notification screen and check what its
 * list shows and what it leaves unread. Each test first clears the repository singleton, then
 * inserts rows through InstaxDatabaseClient, builds and sets up the activity, and calls
 * waitForRows so rows loaded off the main thread reach the RecyclerView before the assertions.
 */
package com.elsadex.instaxbo19.evocinema.ui.notifications

import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.NotificationEntity
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import com.elsadex.instaxbo19.ui.notification.NotificationRepository
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Date

/** BO41 notifications: the screen lists the stored rows and marks them read. */
@RunWith(RobolectricTestRunner::class)
class ECNotificationListTest {

    /** Each test is a fresh install in one JVM; the repository is a process-wide singleton holding the last one's DAO. */
    @Before
    fun freshProcess() {
        // The field is static, so set takes null as its receiver; isAccessible lifts the access
        // check that would otherwise refuse the write.
        NotificationRepository::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun storedNotificationsAreListedAndMarkedRead() {
        val db = InstaxDatabaseClient.shared
        db.insertNotificationEntityData(NotificationEntity(date = Date(1000), title = "first", messageType = 1))
        db.insertNotificationEntityData(NotificationEntity(date = Date(2000), title = "second", messageType = 1))
        // Both rows start unread, so the drop to 0 after the screen lists them is what shows the
        // screen marked them read.
        assertEquals(2, db.getUnreadECNotificationCount())

        val screen = Robolectric.buildActivity(ECNotificationActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_notification)
        waitForRows(list, 2)

        assertEquals(2, list.adapter?.itemCount)
        assertEquals(0, db.getUnreadECNotificationCount())
    }

    @Test
    fun aQrUploadLeftPendingWhileTheListShowsAddsItsRow() {
        val db = InstaxDatabaseClient.shared
        db.insertNotificationEntityData(NotificationEntity(date = Date(1000), title = "first", messageType = 1))

        val screen = Robolectric.buildActivity(ECNotificationActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_notification)
        waitForRows(list, 1)
        assertEquals(1, list.adapter?.itemCount)

        // A QR print's upload is left pending after the list is shown: its row comes first.
        runBlocking { db.insertECGalleryItem(ECGalleryItem(uid = "qr-1", fileName = "qr-1.jpg", isQRCodeUploadPending = true)) }
        // The count going from 1 to 2 shows the list follows the gallery table as well as the
        // notification rows.
        waitForRows(list, 2)
        assertEquals(2, list.adapter?.itemCount)
    }

    /**
     * Polls at most 100 times, 20 ms apart, about two seconds. It never throws: on timeout it just
     * returns, and the following assertEquals reports the shortfall.
     */
    private fun waitForRows(list: RecyclerView, rows: Int) {
        var waited = 0
        while ((list.adapter?.itemCount ?: 0) < rows && waited++ < 100) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }
}
