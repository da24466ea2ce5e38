package com.elsadex.instaxbo19.evocinema.ui.directprint.video

import com.elsadex.instaxbo19.evocinema.ui.directprint.ECDirectPrintActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** E3: a phone video picked for direct print opens in the frame picker, and going back returns to direct print. */
@RunWith(RobolectricTestRunner::class)
class ECVideoPreviewFromDirectPrintTest {

    @Test
    fun aVideoPickedForDirectPrintOpensAndBackReturnsToDirectPrint() {
        val app = RuntimeEnvironment.getApplication()
        val video = File(app.cacheDir, "phone.mp4")
        val ffmpeg = ProcessBuilder(
            "ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=red:s=64x48:d=1:r=10",
            "-pix_fmt", "yuv420p", video.path
        ).start()
        assertEquals(0, ffmpeg.waitFor())
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ECVideoPreviewActivity.start(host, video.path, isFromDP = true)
        val preview = Robolectric.buildActivity(ECVideoPreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()

        preview.onBackPressedDispatcher.onBackPressed()
        val next = shadowOf(preview).nextStartedActivity
        assertEquals(ECDirectPrintActivity::class.java.name, next.component?.className)
        // Only brings direct print back: no new image replaces the one being edited.
        assertFalse(next.hasExtra("image_uri"))
    }
}
