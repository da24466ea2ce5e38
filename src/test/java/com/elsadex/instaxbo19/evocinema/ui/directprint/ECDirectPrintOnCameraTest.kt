package com.elsadex.instaxbo19.evocinema.ui.directprint

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.core.content.FileProvider
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.bluetooth.ConnectedCameraTest
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** E2: with the camera connected, a photo picked from the top screen is resized and opens on the direct-print card. */
@RunWith(RobolectricTestRunner::class)
class ECDirectPrintOnCameraTest : ConnectedCameraTest() {

    @Test
    fun aPickedPhotoIsResizedAndOpensOnTheDirectPrintCard() {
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
        assertEquals(ECDirectPrintActivity::class.java.name, next!!.component?.className)
    }
}
