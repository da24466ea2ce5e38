/*
 * Runs VideoDownloadMaster on real MP4 clips made with FFmpegKit and checks its listener callbacks
 * and output. Clips come from clip. download wraps them as one group, saves to temporary storage
 * and blocks on a latch until completion or error. durationSeconds measures the result with an
 * ffprobe process, which must be on the path of the machine running the test.
 */
package com.elsadex.instaxbo19.evocinema.utility.videodownld

import android.app.Application
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.elsadex.instaxbo19.util.SaveVideoType
import java.io.File
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A camera video arrives as several cut clips: the download joins them and lays the frame asset
 * over the result (FFmpeg through the ffmpeg-kit stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoDownloadMasterTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    private fun clip(name: String, seconds: Int): Uri {
        val file = File(context.cacheDir, "$name.mp4")
        // The lavfi testsrc source synthesises a test pattern of the given length, 64 by 80 at 10
        // frames per second, encoded as H.264 in yuv420p.
        val session = FFmpegKit.execute(
            "-y -f lavfi -i testsrc=duration=$seconds:size=64x80:rate=10 -pix_fmt yuv420p -c:v libx264 \"${file.absolutePath}\""
        )
        assertTrue(ReturnCode.isSuccess(session.returnCode))
        return Uri.fromFile(file)
    }

    private class Result : VideoDownloadListener {
        /**
         * Released by either onCompleted or onError, so the wait in download ends on success and
         * failure alike.
         */
        val done = CountDownLatch(1)
        var started = false
        var uri: Uri? = null
        var error: String? = null
        override fun onStarted() { started = true }
        override fun onCompleted(videoUri: Uri) { uri = videoUri; done.countDown() }
        override fun onError(error: String) { this.error = error; done.countDown() }
    }

    private fun download(clips: List<Uri>): Result {
        val result = Result()
        // listOf(clips) passes all the clips as a single inner list, one group.
        VideoDownloadMaster(context, listOf(clips)).apply {
            setVideoSaveType(SaveVideoType.SAVE_TO_TEMP)
            setListener(result)
            downloadVideo(Date())
        }
        // Fails the test if neither callback arrives within 60 seconds.
        assertTrue(result.done.await(60, TimeUnit.SECONDS))
        return result
    }

    private fun durationSeconds(file: File): Double {
        val probe = ProcessBuilder(
            "ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.absolutePath
        ).redirectErrorStream(true).start()
        return probe.inputStream.bufferedReader().readText().trim().toDouble()
    }

    @Test
    fun cutClipsAreJoinedAndFramedIntoOneVideo() {
        val result = download(listOf(clip("cut1", 1), clip("cut2", 2)))
        assertTrue(result.started)
        assertNull(result.error)
        val framed = File(assertNotNullPath(result.uri))
        assertTrue(framed.length() > 0)
        // Clips of 1 and 2 seconds joined give about 3 seconds; 0.3 seconds of slack covers
        // rounding at the clip boundaries.
        assertEquals(3.0, durationSeconds(framed), 0.3)
    }

    @Test
    fun aGroupWhoseClipIsNoVideoEndsInAnErrorAndNoFile() {
        val broken = File(context.cacheDir, "broken.mp4").apply { writeText("not a video") }
        val result = download(listOf(Uri.fromFile(broken)))
        assertNull(result.uri)
        assertNotNull(result.error)
    }

    private fun assertNotNullPath(uri: Uri?): String {
        assertNotNull(uri)
        return uri!!.path!!
    }
}
