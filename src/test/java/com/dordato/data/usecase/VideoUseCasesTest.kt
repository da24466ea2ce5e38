/*
 * Before each test, an external ffmpeg process generates a 2-second 64x48 clip at 10 frames per
 * second. The tests then check metadata read from that file, parsing of ffprobe-style JSON, and
 * frame extraction. The ffmpeg command has to be available on the machine running the tests.
 */
package com.dordato.data.usecase

import android.app.Application
import android.util.Size
import com.arthenica.ffmpegkit.ReturnCode
import com.dordato.data.model.VideoMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** The ffmpeg use cases over a short clip made with the system's ffmpeg. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoUseCasesTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var clip: File

    @Before
    fun makeClip() {
        // The file name contains a space, so every use case here runs on a path with a space in
        // it.
        clip = File(folder.root, "clip one.mp4")
        val ffmpeg = ProcessBuilder(
            "ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10:duration=2",
            "-pix_fmt", "yuv420p", clip.absolutePath
        ).redirectErrorStream(true).start()
        // A non-zero exit fails setup before any test runs.
        assertEquals(0, ffmpeg.waitFor())
    }

    @Test
    fun metadataOfAClipIsReadThroughFfprobe() {
        val metadata = GetVideoMetaDataUseCase().execute(clip)!!
        assertEquals(64, metadata.width)
        assertEquals(48, metadata.height)
        assertEquals(2.0, metadata.duration, 0.05)
        assertEquals(0, metadata.rotation)
    }

    @Test
    fun quarterTurnsSwapTheSidesAndFailuresGiveNothing() {
        val useCase = GetVideoMetaDataUseCase()
        val rotated = """{"streams":[{"width":1920,"height":1080,"side_data_list":[{"rotation":-90}]}],"format":{"duration":"3.5"}}"""
        // A rotation of -90 swaps the sides, so 1920x1080 is reported as width 1080 and height
        // 1920.
        assertEquals(VideoMetadata(1080, 1920, 3.5, -90), useCase.parseOutput(rotated, ReturnCode(0)))
        // A non-zero return code gives null even with valid output, and so does an empty stream
        // list.
        assertNull(useCase.parseOutput(rotated, ReturnCode(1)))
        assertNull(useCase.parseOutput("""{"streams":[],"format":{"duration":"1"}}""", ReturnCode(0)))
        // A missing file gives null rather than an exception.
        assertNull(GetVideoMetaDataUseCase().execute(File(folder.root, "missing.mp4")))
    }

    @Test
    fun thumbnailIsOneScaledFrame() {
        // The target size is half the clip's 64x48, and the assertions check that the bitmap comes
        // back at exactly 32x24.
        val bitmap = ExtractThumbnailUseCase(RuntimeEnvironment.getApplication()).execute(clip, 1500, Size(32, 24))
        assertNotNull(bitmap)
        assertEquals(32, bitmap!!.width)
        assertEquals(24, bitmap.height)
    }
}
