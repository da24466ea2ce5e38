/*
 * Robolectric tests that open the video-print screen on one still frame, then check where its QR
 * code sits and what the template button puts in the panel. Both tests start through openOnFrame.
 * It writes a small JPEG frame and lets a plain host activity call the screen's start helper. It
 * then builds the screen from the intent the host recorded, so the screen gets the same extras as
 * in the app.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.adapter.TemplateListAdapter
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A frame taken from a video opens on the video-print card laid out by the first template, with its QR code. */
@RunWith(RobolectricTestRunner::class)
class ECVideoPrintTemplateTest {

    @Test
    fun theFrameOpensInTheFirstTemplateWithItsQrCodeOnTheCard() {
        val activity = openOnFrame()

        val qr = activity.qrCode
        assertNotNull(qr)
        // Walks up the parent chain until it reaches the card or runs out at the root, so the
        // assertion below fails when the QR view sits anywhere outside the card.
        var parent = qr!!.parent
        while (parent != null && parent !== activity.binding.instaxCardView) parent = parent.parent
        assertTrue(parent === activity.binding.instaxCardView)
    }

    @Test
    fun theTemplateButtonListsTheTemplatesAfterTheFontList() {
        val activity = openOnFrame()
        val panel = activity.imageEditFilterFragment.binding

        // A text's font list, closed with Done, then the template button.
        panel.btnChangeFont.performClick()
        panel.btnDone.performClick()
        panel.btnTemplate.performClick()
        // Runs work the clicks posted to the main looper before the list's adapter is checked.
        ShadowLooper.idleMainLooper()

        assertTrue(panel.rvTemplateList.adapter is TemplateListAdapter)
    }

    private fun openOnFrame(): ECVideoPrintActivity {
        val app = RuntimeEnvironment.getApplication()
        val frame = File(app.cacheDir, "frame.jpg")
        frame.outputStream().use {
            // A 64 by 48 green bitmap stored as JPEG at quality 90 gives the screen a real image
            // to decode.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ECVideoPrintActivity.start(host, Uri.fromFile(frame).toString(), ECGalleryItem(fileName = "video.mp4"), shouldEnterFromLeft = false)
        val activity = Robolectric.buildActivity(ECVideoPrintActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }
}
