/*
 * Drives the gallery detail screen end to end under Robolectric. Two one-second clips with sound
 * are encoded into the item's video folder. The test clicks the share button and the dialog's
 * save-with-frame option, then polls until the dialog heading shows the done text. The shadow
 * content resolver records the media store insert and captures what the screen writes to the new
 * entry, which must match the framed file left in the cache.
 */
package com.elsadex.instaxbo19.evocinema.utility.videodownld

import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail.ECGalleryDetailActivity
import com.elsadex.instaxbo19.util.ECGalleryDirectory
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECPrintType
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs

/** The gallery detail's share, "save with frame", joins a printed video's clips, frames it and saves it to the phone's gallery. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoDownloadToGalleryTest {

    @Test
    fun savingAPrintedVideoStoresOneFramedVideoInThePhoneGallery() {
        val app = RuntimeEnvironment.getApplication()
        // A phone with free storage (the screen refuses to save below 50 MB).
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        // The folder is named by the item's uid, e10, below the gallery's videos directory.
        val folder = File(app.filesDir, "${ECGalleryDirectory.VIDEOS.value}/e10").apply { mkdirs() }
        val clips = listOf("cut1", "cut2").map { name ->
            val file = File(folder, "$name.mp4")
            // As the camera transfer stores them: H.264 with AAC sound in MP4.
            val made = FFmpegKit.execute(
                "-y -f lavfi -i testsrc=duration=1:size=64x80:rate=10 -f lavfi -i sine=duration=1 -pix_fmt yuv420p -c:v libx264 -c:a aac \"${file.path}\""
            )
            assertTrue(ReturnCode.isSuccess(made.returnCode))
            // Only the clip's base name is recorded, with the one-second duration each clip was
            // encoded with.
            ECVideoInfo(fileName = name, videoDuration = 1.0)
        }
        val item = ECGalleryItem(
            uid = "e10", galleryItemType = ECGalleryItemType.VIDEO.value, printType = ECPrintType.VIDEO_PRINT.value,
            videoInfo = clips, shootingDate = Date()
        )
        // The item travels to the screen as an extra under GALLERY_ITEM_KEY.
        val intent = Intent(app, ECGalleryDetailActivity::class.java).putExtra("GALLERY_ITEM_KEY", item)
        val detail = Robolectric.buildActivity(ECGalleryDetailActivity::class.java, intent).setup().get()
        // The phone gallery's first new entry: what the screen writes into it is kept.
        val resolver = shadowOf(app.contentResolver)
        val saved = ByteArrayOutputStream()
        // The output stream is bound to the content uri ending in 1, so bytes written to that
        // entry land in saved.
        resolver.registerOutputStream(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(), saved)
        detail.findViewById<View>(R.id.ivEndBtn1).performClick()
        // Lets the share dialog appear before its option is looked up.
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_save_with_frame).performClick()

        val done = detail.getString(R.string.msg_done)
        // Polls for up to 60 seconds, sleeping 50 ms and idling the main looper each round so
        // results posted from background work reach the dialog.
        val until = System.currentTimeMillis() + 60_000
        fun heading() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.alert_heading)?.text?.toString()
        while (heading() != done && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }

        assertEquals(done, heading())
        // single fails if the screen inserted no row or more than one.
        val row = resolver.insertStatements.single()
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.uri)
        assertEquals("video/mp4", row.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // DATE_TAKEN must carry the item's shooting date in milliseconds.
        assertEquals(item.shootingDate!!.time, row.contentValues.getAsLong(MediaStore.Video.Media.DATE_TAKEN))
        // The framed file is compared byte for byte with what the screen wrote to the gallery
        // entry.
        val framed = File(File(app.cacheDir, "VideoImageShare"), "video_with_frame0.mp4")
        assertArrayEquals(framed.readBytes(), saved.toByteArray())
    }
}
