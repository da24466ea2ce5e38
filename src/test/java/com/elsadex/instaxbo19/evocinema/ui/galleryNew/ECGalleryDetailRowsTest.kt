/*
 * Inserts a gallery row into the shared Room database and opens the detail screen with that row
 * passed as a Parcelable extra. The favourite and delete buttons are tapped, and the test polls
 * the database, sleeping and draining the main looper, until the row shows the change. Favourite
 * must set isFavorite. A confirmed delete must remove the row and finish the screen.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.content.Intent
import android.view.View
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail.ECGalleryDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** BO41 gallery detail: favourite and delete act on the item's Room row. */
@RunWith(RobolectricTestRunner::class)
class ECGalleryDetailRowsTest {

    /**
     * A single shared database, so rows can carry over between tests, and each test uses its own
     * uid.
     */
    private val db = InstaxDatabaseClient.shared

    private fun openStoredPhoto(uid: String): ECGalleryDetailActivity {
        // The insert returns the new row id as a Long, which is converted to Int to compare with
        // the entity's id.
        val id = runBlocking { db.insertECGalleryItem(ECGalleryItem(uid = uid, fileName = "$uid.jpg")) }.toInt()
        val item = db.getECGalleryItemByUID(uid)!!
        // The row read back must be the one just inserted.
        assertEquals(id, item.id)
        val intent = Intent(RuntimeEnvironment.getApplication(), ECGalleryDetailActivity::class.java)
            .putExtra("GALLERY_ITEM_KEY", item)
        return Robolectric.buildActivity(ECGalleryDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Polls up to 150 times, sleeping 20 ms and draining the main looper each time, which is about
     * 3 s. It returns quietly on timeout and leaves the check to the caller's assertion.
     */
    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 150) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun favouriteMarksTheRow() {
        val detail = openStoredPhoto("fav-1")
        // Taps the first start-side button, which marks the item as a favourite.
        detail.findViewById<View>(R.id.ivStartBtn1).performClick()
        waitFor { db.getECGalleryItemByUID("fav-1")?.isFavorite == true }
        assertEquals(true, db.getECGalleryItemByUID("fav-1")?.isFavorite)
    }

    @Test
    fun confirmedDeleteRemovesTheRowAndClosesTheScreen() {
        val detail = openStoredPhoto("del-1")
        // Delete first opens a confirmation dialog, and nothing changes until its positive button
        // is tapped.
        detail.findViewById<View>(R.id.ivEndBtn2).performClick()
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        waitFor { detail.isFinishing }

        // The row is looked up again by uid, so a deleted row comes back as null.
        assertNull(db.getECGalleryItemByUID("del-1"))
        assertTrue(detail.isFinishing)
    }
}
