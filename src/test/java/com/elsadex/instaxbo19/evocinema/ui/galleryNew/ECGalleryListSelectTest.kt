package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import com.elsadex.instaxbo19.util.ECGalleryDirectory

/** BO41 gallery: stored photos are listed, and selecting one and tapping favourite marks its row. */
@RunWith(RobolectricTestRunner::class)
class ECGalleryListSelectTest {

    /** FileProvider caches its roots statically; each Robolectric test has a new files dir. */
    @org.junit.Before
    fun forgetCachedFileProviderRoots() {
        val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        cache.isAccessible = true
        (cache.get(null) as MutableMap<*, *>).clear()
    }

    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 150) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun selectedPhotoIsMarkedFavourite() {
        val photo = java.io.File(RuntimeEnvironment.getApplication().filesDir, "${ECGalleryDirectory.IMAGES.value}/g-1/g-1.jpg")
        photo.parentFile!!.mkdirs()
        photo.writeBytes(ByteArray(16))
        runBlocking { InstaxDatabaseClient.shared.insertECGalleryItem(ECGalleryItem(uid = "g-1", fileName = "g-1.jpg")) }
        val gallery = Robolectric.buildActivity(ECGalleryNewActivity::class.java).setup().get()
        waitFor { (gallery.findViewById<RecyclerView>(R.id.rv_gallery)?.adapter?.itemCount ?: 0) > 0 }
        val list = gallery.findViewById<RecyclerView>(R.id.rv_gallery)
        assertEquals(1, list.adapter?.itemCount)

        gallery.findViewById<View>(R.id.menuTitle).performClick()
        ShadowLooper.idleMainLooper()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        gallery.findViewById<View>(R.id.ivBottomBarStart).performClick()
        waitFor { InstaxDatabaseClient.shared.getECGalleryItemByUID("g-1")?.isFavorite == true }

        assertEquals(true, InstaxDatabaseClient.shared.getECGalleryItemByUID("g-1")?.isFavorite)
    }
}
