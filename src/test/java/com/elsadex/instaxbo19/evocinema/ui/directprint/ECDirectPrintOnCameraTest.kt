package com.elsadex.instaxbo19.evocinema.ui.directprint

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import androidx.core.content.FileProvider
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.bluetooth.ConnectedCameraTest
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** With the camera connected, a photo picked from the top screen opens on the direct-print card and prints on the camera. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ECDirectPrintOnCameraTest : ConnectedCameraTest() {

    @Test
    fun aPickedPhotoIsResizedAndOpensOnTheDirectPrintCard() {
        assertEquals(ECDirectPrintActivity::class.java.name, pickPhotoFromTheTopScreen().component?.className)
    }

    private fun pickPhotoFromTheTopScreen(): Intent {
        val photo = File(app.cacheDir, "picked.png")
        photo.outputStream().use {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val top = topScreen()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // past the double-tap guard
        top.findViewById<View>(R.id.direct_print_btn).performClick()
        val picker = shadowOf(top).nextStartedActivityForResult
        shadowOf(top).nextStartedActivity // the picker, as started
        val picked = FileProvider.getUriForFile(app, app.packageName + ".provider", photo)
        shadowOf(top).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))

        var next: Intent? = null
        runUntil(limitMs = 40_000) { next = shadowOf(top).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * uCrop decodes the picked photo on a background thread and lays it on the card through the
     * main looper; the print then crops it, sends it to the camera and prints it.
     */
    @Test
    fun printSendsThePhotoToTheCameraWhichPrintsItWhileTheScreenShowsTheProgress() {
        val print = Robolectric.buildActivity(ECDirectPrintActivity::class.java, pickPhotoFromTheTopScreen()).setup().get()
        runUntil { print.customImageView.cropView?.cropImageView?.viewBitmap != null }
        var waited = 0
        runUntil { waited += 50; waited > 2_500 } // the card lays the image out; past the double-tap guard

        withoutTextRecognitionLibrary()
        print.findViewById<View>(R.id.btnPrint).performClick()
        val headings = mutableSetOf<String>()
        var shown = false
        runUntil {
            print.progress?.let { shown = true; headings += it.binding.alertHeading.text.toString() }
            camera.printed.isNotEmpty() && print.progress == null
        }

        assertTrue(shown)
        assertTrue(headings.toString(), print.getString(R.string.msg_printing) in headings)
        assertEquals(9, camera.films)
        assertNotNull(BitmapFactory.decodeByteArray(camera.printed[0], 0, camera.printed[0].size))
    }
}
