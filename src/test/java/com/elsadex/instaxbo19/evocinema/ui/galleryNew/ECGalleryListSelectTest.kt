/*
 * Fills the app's files dir and the shared Room database with gallery items, then drives the
 * gallery list's selection mode. In one test, a stored photo is selected and marked as a
 * favourite. In the other, a printed photo and two printed videos are selected on the Printed tab
 * and shared. The test waits for a chooser intent and checks its streams, using ffprobe to confirm
 * each shared video lasts as long as its source. Real video files are made with ffmpeg, so both
 * tools must be on the PATH. Before each test, FileProvider's static root cache is emptied by
 * reflection.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECGalleryTab
import com.elsadex.instaxbo19.util.ECPrintType
import com.google.android.material.tabs.TabLayout
import kotlin.math.roundToInt
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.elsadex.instaxbo19.util.ECGalleryDirectory

/** BO41 gallery: stored photos are listed, and selecting one and tapping favourite marks its row; printed items selected and shared reach the share sheet, each video framed into its own file. */
@RunWith(RobolectricTestRunner::class)
class ECGalleryListSelectTest {

    /** FileProvider caches its roots statically; each Robolectric test has a new files dir. */
    @org.junit.Before
    fun forgetCachedFileProviderRoots() {
        // sCache is a private static field, so it is opened by reflection and cleared, and the
        // next lookup rebuilds the roots from the current files dir.
        val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        cache.isAccessible = true
        (cache.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Polls up to 150 times with a 20 ms sleep and a looper drain, and returns without failing on
     * timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 150) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun selectedPhotoIsMarkedFavourite() {
        // The file is placed under the images directory at <uid>/<fileName>, matching the row
        // inserted below. Its contents are 16 zero bytes.
        val photo = java.io.File(RuntimeEnvironment.getApplication().filesDir, "${ECGalleryDirectory.IMAGES.value}/g-1/g-1.jpg")
        photo.parentFile!!.mkdirs()
        photo.writeBytes(ByteArray(16))
        runBlocking { InstaxDatabaseClient.shared.insertECGalleryItem(ECGalleryItem(uid = "g-1", fileName = "g-1.jpg")) }
        val gallery = Robolectric.buildActivity(ECGalleryNewActivity::class.java).setup().get()
        waitFor { (gallery.findViewById<RecyclerView>(R.id.rv_gallery)?.adapter?.itemCount ?: 0) > 0 }
        val list = gallery.findViewById<RecyclerView>(R.id.rv_gallery)
        // Exactly one row, the one just inserted, must be listed.
        assertEquals(1, list.adapter?.itemCount)

        // The title tap comes first, so the item tap that follows selects the item instead of
        // opening it.
        gallery.findViewById<View>(R.id.menuTitle).performClick()
        ShadowLooper.idleMainLooper()
        list.measure(0, 0)
        // The holder at position 0 only exists after a layout pass, so the list is laid out by
        // hand.
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // In this test the bottom-bar start button marks the selected item as a favourite.
        gallery.findViewById<View>(R.id.ivBottomBarStart).performClick()
        waitFor { InstaxDatabaseClient.shared.getECGalleryItemByUID("g-1")?.isFavorite == true }

        assertEquals(true, InstaxDatabaseClient.shared.getECGalleryItemByUID("g-1")?.isFavorite)
    }

    @Test
    fun sharingAPrintedPhotoAndTwoVideosOffersEachFramedInOneShareSheet() {
        val app = RuntimeEnvironment.getApplication()
        val photo = java.io.File(app.filesDir, "${ECGalleryDirectory.IMAGES.value}/p-1/p-1.jpg").apply { parentFile!!.mkdirs() }
        // A real 60×80 JPEG, so the share step can decode it.
        photo.outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Two printed videos, one and two seconds long.
        for (seconds in 1..2) {
            // The path videos/v-N/cut1.mp4 matches the row's uid and its ECVideoInfo file name
            // "cut1".
            val clip = java.io.File(app.filesDir, "${ECGalleryDirectory.VIDEOS.value}/v-$seconds/cut1.mp4").apply { parentFile!!.mkdirs() }
            // Makes an N-second red 64×48 clip at 10 fps with a sine tone encoded as AAC. An exit
            // code of 0 shows that the file was written.
            val ffmpeg = ProcessBuilder(
                "ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=red:s=64x48:d=$seconds:r=10",
                "-f", "lavfi", "-i", "sine=d=$seconds", "-pix_fmt", "yuv420p", "-c:a", "aac", clip.path
            ).start()
            assertEquals(0, ffmpeg.waitFor())
            runBlocking {
                InstaxDatabaseClient.shared.insertECGalleryItem(
                    ECGalleryItem(
                        uid = "v-$seconds", galleryItemType = ECGalleryItemType.VIDEO.value, printType = ECPrintType.VIDEO_PRINT.value,
                        videoInfo = listOf(ECVideoInfo(fileName = "cut1"))
                    )
                )
            }
        }
        runBlocking {
            // The photo row is marked as an image print, so it is listed on the Printed tab next
            // to the two video prints.
            InstaxDatabaseClient.shared.insertECGalleryItem(ECGalleryItem(uid = "p-1", fileName = "p-1.jpg", printType = ECPrintType.IMAGE_PRINT.value))
        }
        val gallery = Robolectric.buildActivity(ECGalleryNewActivity::class.java).setup().get()
        gallery.findViewById<TabLayout>(R.id.tlGallery).getTabAt(ECGalleryTab.PRINTED.tabId)!!.select()
        ShadowLooper.idleMainLooper()
        // Exactly one gallery fragment must be showing the Printed tab, and its view holds the
        // list and the share button.
        val page = gallery.supportFragmentManager.fragments.filterIsInstance<ECGalleryFragment>().single { it.tab == ECGalleryTab.PRINTED }.requireView()
        val list = page.findViewById<RecyclerView>(R.id.rv_gallery)
        // Two videos plus one photo make 3 items.
        waitFor { (list.adapter?.itemCount ?: 0) == 3 }

        gallery.findViewById<View>(R.id.menuTitle).performClick()
        ShadowLooper.idleMainLooper()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Selects all three items, since the title tap above put the list into selection mode.
        for (position in 0..2) list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The button is taken from the page's view, and here it shares the selection.
        page.findViewById<View>(R.id.ivBottomBarStart).performClick()
        var chooser: Intent? = null
        // Waits up to 60 s, because framing the videos takes time, and skips any started intent
        // that is not a chooser.
        val until = System.currentTimeMillis() + 60_000
        while (chooser == null && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            chooser = shadowOf(gallery).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }
        }

        // The typed getParcelableExtra overloads need API 33 or later.
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val shared = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The extensions are sorted, so the order of the shared list does not matter. The photo is
        // shared as a PNG, and each video as an MP4.
        assertEquals(listOf("mp4", "mp4", "png"), shared.map { it.path!!.substringAfterLast('.') }.sorted())
        // Each video is framed into a file of its own, as long as that video.
        val seconds = shared.filter { it.path!!.endsWith(".mp4") }.map { uri ->
            val probe = ProcessBuilder(
                "ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                java.io.File(app.cacheDir, "VideoImageShare/${uri.lastPathSegment}").path
            ).start()
            // ffprobe prints the duration in seconds, which is rounded to whole seconds, for the
            // file of the same name in the cache's VideoImageShare folder.
            probe.inputStream.bufferedReader().readText().trim().toDouble().roundToInt()
        }
        // The framed files last 1 s and 2 s, like their sources.
        assertEquals(listOf(1, 2), seconds.sorted())
    }
}
