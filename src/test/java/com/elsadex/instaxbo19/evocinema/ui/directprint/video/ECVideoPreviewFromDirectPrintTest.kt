package com.elsadex.instaxbo19.evocinema.ui.directprint.video

import com.elsadex.instaxbo19.evocinema.ui.directprint.ECDirectPrintActivity
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.TextureView
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A phone video picked for direct print opens in the frame picker; print takes the frame on screen to direct print, and back returns there. */
@RunWith(RobolectricTestRunner::class)
class ECVideoPreviewFromDirectPrintTest {

    private fun openPreview(): ECVideoPreviewActivity {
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
        return preview
    }

    @Test
    fun printTakesTheFrameOnScreenToDirectPrint() {
        val preview = openPreview()
        // The controls come on once the frame strip has loaded.
        val deadline = System.currentTimeMillis() + 30_000
        while (!preview.binding.tvTopBarEnd.isEnabled && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // On a phone the renderer gives the player's TextureView its surface; Robolectric draws none.
        (preview.binding.includeMediaPreview.videoView.videoSurfaceView as TextureView).setSurfaceTexture(SurfaceTexture(false))
        preview.binding.tvTopBarEnd.performClick()
        val next = shadowOf(preview).nextStartedActivity
        assertEquals(ECDirectPrintActivity::class.java.name, next.component?.className)
        assertTrue(File(Uri.parse(next.getStringExtra("image_uri")).path!!).length() > 0)
    }

    @Test
    fun aPickedVideoThatIsGoneOpensAndClosesWithoutAPlayer() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The phone's media store no longer has the picked video.
        ECVideoPreviewActivity.start(host, "content://media/external/video/media/404", isFromDP = true)
        val controller = Robolectric.buildActivity(ECVideoPreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        ShadowLooper.idleMainLooper()

        controller.pause().stop().destroy()
        assertTrue(controller.get().isDestroyed)
    }

    @Test
    fun aVideoPickedForDirectPrintOpensAndBackReturnsToDirectPrint() {
        val preview = openPreview()

        preview.onBackPressedDispatcher.onBackPressed()
        val next = shadowOf(preview).nextStartedActivity
        assertEquals(ECDirectPrintActivity::class.java.name, next.component?.className)
        // Only brings direct print back: no new image replaces the one being edited.
        assertFalse(next.hasExtra("image_uri"))
    }
}
