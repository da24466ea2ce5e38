/*
 * Opens the background-edit screen for a small blue PNG, taps the top bar's end button and waits
 * for a chooser intent. The save finishes off the main looper, so the test alternates real sleeps
 * with draining the main looper until the chooser appears or ten seconds pass.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The print image placed on its background is saved and offered to other apps through the file provider. */
@RunWith(RobolectricTestRunner::class)
class ECBackgroundEditShareTest {

    @Test
    fun shareSavesTheComposedImageAndOpensTheChooserWithItsProviderUri() {
        val app = RuntimeEnvironment.getApplication()
        val print = File(app.cacheDir, "print.png")
        print.outputStream().use {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The bare host activity lets the intent built by ECBackgroundEditActivity.startActivity
        // be read back from the host's shadow, and that intent then builds the screen under test.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ECBackgroundEditActivity.startActivity(host, print.path, ECGalleryItem(fileName = "print.png"))
        val activity = Robolectric.buildActivity(ECBackgroundEditActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()

        activity.binding.layoutTopBar.ivTopBarEnd.performClick()
        // Each pass reads the next started activity, so any intent started before the chooser is
        // read and dropped.
        var chooser: Intent? = null
        val until = System.currentTimeMillis() + 10_000
        while (chooser == null && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            val started = shadowOf(activity).nextStartedActivity
            if (started?.action == Intent.ACTION_CHOOSER) chooser = started
        }

        // If the deadline passes with no chooser, chooser!! throws here and the test fails.
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.elsadex.instaxBo19.fileprovider", stream.authority)
        // Besides the provider authority, the saved file ImageShare/share_img.png under the files
        // folder must not be empty.
        assertTrue(File(File(app.filesDir, "ImageShare"), "share_img.png").length() > 0)
    }
}
