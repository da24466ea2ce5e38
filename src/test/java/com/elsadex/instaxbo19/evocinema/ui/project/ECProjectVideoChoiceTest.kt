/*
 * Stores one video gallery item whose single clip lasts 3000.0, opens the selection screen and
 * waits for its list to fill. It then taps the row and the add button, and checks through the
 * activity's shadow that the movie editor was started with exactly one clip and that the selection
 * screen is finishing. Before each test, FileProvider's static root cache is emptied.
 */
package com.elsadex.instaxbo19.evocinema.ui.project

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.evocinema.ui.project.edit.ECMovieEditActivity
import com.elsadex.instaxbo19.evocinema.ui.project.selection.ECVideoSelectionActivity
import com.elsadex.instaxbo19.util.ECGalleryItemType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** BO41 new movie project: the stored videos are listed, one is picked and the editor opens with its clip. */
@RunWith(RobolectricTestRunner::class)
class ECProjectVideoChoiceTest {

    /** FileProvider caches its roots statically; each Robolectric test has a new files dir. */
    @org.junit.Before
    fun forgetCachedFileProviderRoots() {
        // getDeclaredField throws NoSuchFieldException if the class has no such field, so the test
        // would fail before it starts.
        val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        cache.isAccessible = true
        (cache.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun pickingAStoredVideoOpensTheEditorWithItsClip() {
        // runBlocking waits for the suspending insert, so the row is stored before the activity
        // first reads the database.
        runBlocking {
            InstaxDatabaseClient.shared.insertECGalleryItem(
                ECGalleryItem(
                    uid = "vid-1", galleryItemType = ECGalleryItemType.VIDEO.value,
                    videoInfo = listOf(ECVideoInfo(fileName = "cut1", videoDuration = 3000.0))
                )
            )
        }
        val screen = Robolectric.buildActivity(ECVideoSelectionActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvListingGallery)
        var waited = 0
        // Up to 150 tries of 20 ms, about three seconds, idling the main looper so results posted
        // from background work reach the adapter; a timeout is reported by the next assertion.
        while ((list.adapter?.itemCount ?: 0) < 1 && waited++ < 150) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(1, list.adapter?.itemCount)

        // Without this layout pass no holder is bound, so findViewHolderForAdapterPosition(0)
        // would return null and the !! would throw.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val confirm = screen.findViewById<View>(R.id.tvAddButton)
        assertTrue(confirm.isEnabled)
        confirm.performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ECMovieEditActivity::class.java.name, next.component?.className)
        // The clips are read back only as Parcelable, so the test checks their count, not their
        // type.
        val clips = next.getParcelableArrayListExtra(ECMovieEditActivity.VIDEO_ITEMS_INTENT_KEY, android.os.Parcelable::class.java)
        assertEquals(1, clips?.size)
        assertTrue(screen.isFinishing)
    }
}
