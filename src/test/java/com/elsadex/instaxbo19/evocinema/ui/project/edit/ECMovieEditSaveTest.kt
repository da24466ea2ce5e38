package com.elsadex.instaxbo19.evocinema.ui.project.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ECOpeningAndEndCreditActivity
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ECThumbnailSelectionActivity
import com.elsadex.instaxbo19.evocinema.ui.project.selection.ECVideoSelectionActivity
import com.elsadex.instaxbo19.util.ECCreditCuts
import com.elsadex.instaxbo19.util.ECGalleryItemType
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.util.DataSource

/** The movie editor saves a new project (ffmpeg volume stage included) as a PROJECT item with its cut file; full storage stops it. */
@RunWith(RobolectricTestRunner::class)
class ECMovieEditSaveTest {

    /** FileProvider caches its roots statically; each Robolectric test has a new files dir. */
    @Before
    fun forgetCachedFileProviderRoots() {
        val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        cache.isAccessible = true
        (cache.get(null) as MutableMap<*, *>).clear()
    }

    /** A stored video of one clip (or of [cuts]) of [seconds] each, picked on the new-project screen: the intent the app opens the editor with. */
    private fun editorIntentForAStoredVideo(cuts: List<String> = listOf("cut1"), seconds: Int = 1): Intent {
        val app = RuntimeEnvironment.getApplication()
        val folder = File(app.filesDir, "videos/vid-1").apply { mkdirs() }
        for (cut in cuts) {
            val ffmpeg = ProcessBuilder(
                "ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=red:s=64x48:d=$seconds:r=10",
                "-f", "lavfi", "-i", "sine=d=$seconds", "-pix_fmt", "yuv420p", "-shortest", File(folder, "$cut.mp4").path,
                "-frames:v", "1", File(folder, "vid-1_thumbnail.jpg").path
            ).start()
            assertEquals(0, ffmpeg.waitFor())
        }
        runBlocking {
            InstaxDatabaseClient.shared.insertECGalleryItem(
                ECGalleryItem(
                    uid = "vid-1", galleryItemType = ECGalleryItemType.VIDEO.value,
                    videoInfo = cuts.map { ECVideoInfo(fileName = it, videoDuration = seconds * 1000.0) }
                )
            )
        }
        val choice = Robolectric.buildActivity(ECVideoSelectionActivity::class.java).setup().get()
        val list = choice.findViewById<RecyclerView>(R.id.rvListingGallery)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        choice.findViewById<View>(R.id.tvAddButton).performClick()
        return shadowOf(choice).nextStartedActivity
    }

    private fun projects() = InstaxDatabaseClient.shared.getECGalleryItems()
        .filter { it.galleryItemType == ECGalleryItemType.PROJECT.value }

    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 250) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /** The mean sound level of [video] in dB, as ffmpeg's volumedetect filter measures it. */
    private fun meanVolume(video: File): Double {
        val ffmpeg = ProcessBuilder("ffmpeg", "-i", video.path, "-af", "volumedetect", "-f", "null", "-")
            .redirectErrorStream(true).start()
        val log = ffmpeg.inputStream.bufferedReader().readText()
        assertEquals(0, ffmpeg.waitFor())
        return Regex("mean_volume: (-?[0-9.]+) dB").find(log)!!.groupValues[1].toDouble()
    }

    @Test
    fun savingANewProjectWithALouderClipStoresAProjectItemWithItsCutFile() {
        val intent = editorIntentForAStoredVideo()
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000)
        // The simulated device decodes the clip's first frame for the timeline.
        val clip = intent.getParcelableArrayListExtra(ECMovieEditActivity.VIDEO_ITEMS_INTENT_KEY, ECVideoEditModel::class.java)!![0]
        ShadowMediaMetadataRetriever.addScaledFrame(
            DataSource.toDataSource(clip.videoPath), 0, 200, 150, Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        )
        val editor = Robolectric.buildActivity(ECMovieEditActivity::class.java, intent).setup().get()
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        val timeline = editor.findViewById<RecyclerView>(R.id.rvVideoFrames)
        timeline.scrollToPosition(1)
        timeline.measure(0, 0)
        timeline.layout(0, 0, 1080, 600)
        // The clip is tapped, its volume set to 50 % and the edit kept: the save then runs ffmpeg's volume filter.
        timeline.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.flFramesContainer).performClick()
        editor.findViewById<View>(R.id.videoVolumeBtn).performClick()
        editor.findViewById<android.widget.SeekBar>(R.id.volumeSeek).progress = 50
        editor.findViewById<View>(R.id.ivVolumeDoneBtn).performClick()
        editor.findViewById<View>(R.id.tvTopBarEnd).performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val cutBefore = File(editor.filesDir, "videos/vid-1/cut1.mp4").length()

        editor.findViewById<View>(R.id.tvTopBarEnd).performClick()
        waitFor { projects().isNotEmpty() }
        val saved = projects().single()
        assertEquals(1, saved.noOfCuts)
        val cut = File(editor.filesDir, "videos/${saved.uid}/${saved.videoInfo!!.single().fileName}.mp4")
        assertTrue(cut.length() > 0)
        assertEquals(50f, saved.videoInfo!!.single().volume)
        // The volume filter re-encoded the copied cut; the stored video stays as it was.
        assertTrue(cut.length() != cutBefore)
        assertEquals(cutBefore, File(editor.filesDir, "videos/vid-1/cut1.mp4").length())
        // At 50 % the cut's sound is half as loud, 6 dB below the stored video's.
        assertEquals(meanVolume(File(editor.filesDir, "videos/vid-1/cut1.mp4")) - 6.0, meanVolume(cut), 1.0)
    }

    /** Taps [button] in the timeline's [cell], picks [clip] on the credit screen that opens and hands the choice back to [editor]. */
    private fun chooseCredit(editor: ECMovieEditActivity, timeline: RecyclerView, cell: Int, button: Int, clip: Int) {
        timeline.scrollToPosition(cell)
        timeline.measure(0, 0)
        timeline.layout(0, 0, 1080, 600)
        timeline.findViewHolderForAdapterPosition(cell)!!.itemView.findViewById<View>(button).performClick()
        val opened = shadowOf(editor).nextStartedActivityForResult.intent
        val credit = Robolectric.buildActivity(ECOpeningAndEndCreditActivity::class.java, opened).setup().get()
        credit.findViewById<View>(clip).performClick()
        ShadowLooper.idleMainLooper()
        credit.findViewById<View>(R.id.galleryTopBar).findViewById<View>(R.id.ivTopBarStart).performClick()
        shadowOf(editor).receiveResult(opened, Activity.RESULT_OK, shadowOf(credit).resultIntent)
        ShadowLooper.idleMainLooper()
    }

    /** The second opening and ending credits, chosen on the credit screen from the timeline, are saved as the project's first and last cuts. */
    @Test
    fun savingAProjectWithAnOpeningAndAnEndingCreditStoresTheCreditClipsAsCuts() {
        val intent = editorIntentForAStoredVideo(listOf("cut1", "cut2"))
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000)
        val editor = Robolectric.buildActivity(ECMovieEditActivity::class.java, intent).setup().get()
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        val timeline = editor.findViewById<RecyclerView>(R.id.rvVideoFrames)
        for (button in listOf(R.id.ivAddOPEffectButton, R.id.ivAddEndEffectButton)) {
            val cell = if (button == R.id.ivAddOPEffectButton) 0 else timeline.adapter!!.itemCount - 1
            chooseCredit(editor, timeline, cell, button, R.id.iv_bonusClipTwo)
        }

        editor.findViewById<View>(R.id.tvTopBarEnd).performClick()
        waitFor { projects().isNotEmpty() }
        val cuts = projects().single().videoInfo!!
        assertEquals(4, cuts.size)
        // The credit clips, copied out of the app's assets, stand first and last, byte for byte.
        fun asset(cut: ECCreditCuts) = editor.assets.open("op_and_end_roll/${cut.value}").use { it.readBytes().size.toLong() }
        fun saved(cut: ECVideoInfo) = File(editor.filesDir, "videos/${projects().single().uid}/${cut.fileName}.mp4").length()
        assertEquals(asset(ECCreditCuts.OPENING_CUT_2), saved(cuts.first()))
        assertEquals(asset(ECCreditCuts.ENDING_CUT_2), saved(cuts.last()))
    }

    /** The luma of [video]'s frame at [at] seconds, shrunk to one pixel. */
    private fun luma(video: File, at: String): Int {
        val ffmpeg = ProcessBuilder(
            "ffmpeg", "-loglevel", "error", "-i", video.path, "-ss", at, "-frames:v", "1", "-vf", "scale=1:1",
            "-f", "rawvideo", "-pix_fmt", "gray", "-"
        ).start()
        val pixel = ffmpeg.inputStream.readBytes()
        assertEquals(0, ffmpeg.waitFor())
        return pixel[0].toInt() and 0xff
    }

    /** The simulated retriever reads each video file's length with ffprobe, as a phone reads it from the file. */
    @Implements(MediaMetadataRetriever::class)
    class ProbedLengths : ShadowMediaMetadataRetriever() {
        @Implementation
        override fun setDataSource(context: Context, uri: Uri) {
            val probe = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", uri.path ?: "").start()
            probe.inputStream.bufferedReader().readText().trim().toDoubleOrNull()?.let {
                addMetadata(DataSource.toDataSource(context, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "${(it * 1000).toLong()}")
            }
            super.setDataSource(context, uri)
        }
    }

    /** The opening fade-in, chosen on the credit screen, lasts three seconds on a twelve-second clip. */
    @Test
    @Config(shadows = [ProbedLengths::class])
    fun theOpeningFadeInOfALongClipLastsThreeSeconds() {
        val intent = editorIntentForAStoredVideo(seconds = 12)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000)
        val editor = Robolectric.buildActivity(ECMovieEditActivity::class.java, intent).setup().get()
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        chooseCredit(editor, editor.findViewById(R.id.rvVideoFrames), 0, R.id.ivAddOPEffectButton, R.id.iv_bonusClipOne)

        editor.findViewById<View>(R.id.tvTopBarEnd).performClick()
        waitFor { projects().isNotEmpty() }
        val saved = projects().single()
        val cut = File(editor.filesDir, "videos/${saved.uid}/${saved.videoInfo!!.single().fileName}.mp4")
        assertTrue(luma(cut, "0.5") < luma(cut, "8"))
        assertEquals(luma(cut, "8").toDouble(), luma(cut, "3.5").toDouble(), 2.0)
    }

    @Test
    fun savingWithTheDeviceStorageFullShowsTheMessageAndStoresNothing() {
        val intent = editorIntentForAStoredVideo()
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 10, 10)
        val editor = Robolectric.buildActivity(ECMovieEditActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        editor.findViewById<View>(R.id.tvTopBarEnd).performClick()
        ShadowLooper.idleMainLooper()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val message = editor.getString(R.string.device_storage_full_message)
        assertTrue(shadowOf(dialog.window!!.decorView as android.view.ViewGroup).innerText().contains(message))
        assertTrue(projects().isEmpty())
        assertEquals(listOf("vid-1"), File(editor.filesDir, "videos").list()!!.toList())
    }

    /** The timeline's "edit thumbnail" opens the frame picker with the editor's frames (Gson writes them, bitmaps included), which lays them out. */
    @Test
    fun editThumbnailOpensTheFramePickerWithTheTimelinesFrames() {
        val intent = editorIntentForAStoredVideo()
        val clip = intent.getParcelableArrayListExtra(ECMovieEditActivity.VIDEO_ITEMS_INTENT_KEY, ECVideoEditModel::class.java)!![0]
        ShadowMediaMetadataRetriever.addScaledFrame(
            DataSource.toDataSource(clip.videoPath), 0, 200, 150, Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        )
        val editor = Robolectric.buildActivity(ECMovieEditActivity::class.java, intent).setup().get()
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        val timeline = editor.findViewById<RecyclerView>(R.id.rvVideoFrames)
        timeline.measure(0, 0)
        timeline.layout(0, 0, 1080, 600)
        timeline.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivEditThumbnailButton).performClick()

        val next = shadowOf(editor).nextStartedActivity
        assertEquals(ECThumbnailSelectionActivity::class.java.name, next.component?.className)
        assertTrue(next.getStringExtra("frameCollections")!!.contains("\"videoIndex\":0"))
        // The picker lays out the clip's frames and then offers "done".
        val picker = Robolectric.buildActivity(ECThumbnailSelectionActivity::class.java, next).setup().get()
        val done = picker.findViewById<View>(R.id.tvTopBarEnd)
        waitFor { done.isEnabled }
        assertTrue(done.isEnabled)
    }
}
