/*
 * Makes two one-second clips with the ffmpeg command-line tool, opens the background-video edit
 * screen for an item naming them, taps the end button and waits up to a minute for the chooser. It
 * then checks three things: the loading dialog closes, the shared URI comes from the file
 * provider, and, using ffprobe and ffmpeg, the output in FramedVideos has the display area's size
 * with red at the video view's centre. ffmpeg and ffprobe must be on the path of the machine
 * running the test.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** A QR print's video is placed on its background and offered to other apps through the file provider. */
@RunWith(RobolectricTestRunner::class)
class ECBackgroundVideoShareTest {

    @Test
    fun generateMakesTheVideoOnTheBackgroundAndOpensTheChooser() {
        val app = RuntimeEnvironment.getApplication()
        // Two clips as the camera transfer stores them (H.264 with AAC sound in MP4), joined before the background is laid.
        for (cut in listOf("cut1", "cut2")) {
            // The clips are written as videos/uid1/cut1.mp4 and cut2.mp4, which matches the uid
            // and file names of the item built below; mkdirs creates the folder first.
            val clip = File(app.filesDir, "videos/uid1/$cut.mp4").apply { parentFile!!.mkdirs() }
            // lavfi generates a 64x48 red picture at ten frames a second and a sine tone, each one
            // second long.
            val ffmpeg = ProcessBuilder(
                "ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=red:s=64x48:d=1:r=10",
                "-f", "lavfi", "-i", "sine=d=1", "-pix_fmt", "yuv420p", "-c:a", "aac", clip.path
            ).start()
            // A non-zero exit code from ffmpeg fails the test before the screen opens.
            assertEquals(0, ffmpeg.waitFor())
        }
        val print = File(app.cacheDir, "qrprint.png")
        print.outputStream().use {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Each clip's width and height match the 64x48 clips made above.
        val item = ECGalleryItem(uid = "uid1", videoInfo = listOf("cut1", "cut2").map { ECVideoInfo(fileName = it, width = 64, height = 48) })
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ECBackgroundVideoEditActivity.startActivity(host, print.path, item)
        val activity = Robolectric.buildActivity(ECBackgroundVideoEditActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()

        activity.binding.layoutTopBar.ivTopBarEnd.performClick()
        var chooser: Intent? = null
        // The deadline is six times that of the image test because the clips are joined and a
        // video is made before the chooser opens.
        val until = System.currentTimeMillis() + 60_000
        while (chooser == null && System.currentTimeMillis() < until) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
            val started = shadowOf(activity).nextStartedActivity
            if (started?.action == Intent.ACTION_CHOOSER) chooser = started
        }

        assertNotNull(chooser)
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The loading dialog shown while the video is made is gone once the chooser opens.
        val loading = ShadowDialog.getShownDialogs().filterIsInstance<ECCustomProgressDialog>()
        // The dialog list is taken once. The loop below waits up to five seconds for every dialog
        // in it to stop showing.
        assertTrue(loading.isNotEmpty())
        val dismissBy = System.currentTimeMillis() + 5_000
        while (loading.any { it.isShowing } && System.currentTimeMillis() < dismissBy) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(loading.none { it.isShowing })
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.elsadex.instaxBo19.fileprovider", stream.authority)
        assertTrue(stream.path!!.endsWith("VideoImageShare.mp4"))
        // The shared video is the captured background, not the clip alone.
        val probe = ProcessBuilder(
            "ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height", "-of", "csv=p=0",
            File(app.cacheDir, "FramedVideos/VideoImageShare.mp4").path
        ).start()
        // csv=p=0 prints only "width,height", so the trimmed output compares directly with the
        // expected string.
        val size = probe.inputStream.bufferedReader().readText().trim()
        // The expected size is imageDisplaySection's width by imagePreviewCl's height, the
        // captured background rather than the 64x48 clip.
        assertEquals("${activity.binding.imageDisplaySection.width},${activity.binding.imagePreviewCl.height}", size)
        // The clip lies where the screen shows the video: half a second in, the centre of the video view is red.
        val frame = ProcessBuilder(
            "ffmpeg", "-v", "error", "-i", File(app.cacheDir, "FramedVideos/VideoImageShare.mp4").path,
            "-ss", "0.5", "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-"
        ).start().inputStream.readBytes()
        // frame holds one raw RGB24 frame at 0.5 s: three bytes a pixel, in rows as wide as
        // imageDisplaySection. So pixel (x, y) starts at byte (y * width + x) * 3; with width 100,
        // x 50 and y 40, that is byte 12150.
        val container = activity.binding.llBuffaloContainer
        val video = activity.binding.svVideo
        // The container's offset is added because svVideo's left and top are treated here as
        // relative to llBuffaloContainer.
        val x = container.left + video.left + video.width / 2
        val y = container.top + video.top + video.height / 2
        val at = (y * activity.binding.imageDisplaySection.width + x) * 3
        // "and 0xff" turns the signed bytes into 0..255. The bounds (red above 200, green and blue
        // below 60) leave room for error in the encoded colours.
        val rgb = (0..2).map { frame[at + it].toInt() and 0xff }
        assertTrue("pixel at ($x, $y) is $rgb", rgb[0] > 200 && rgb[1] < 60 && rgb[2] < 60)
    }
}
