package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.bluetooth.ConnectedCameraTest
import com.elsadex.instaxbo19.util.ECGalleryItemType
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * E15: a frame taken from a gallery video opens on the video print card (as the detail screen
 * starts it); print captures the card and sends it to the camera, which prints it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ECVideoPrintOnCameraTest : ConnectedCameraTest() {

    @Test
    fun printSendsTheCardToTheCameraWhichPrintsIt() {
        val frame = File(app.cacheDir, "video_image.jpg")
        frame.outputStream().use {
            Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val top = topScreen()
        val video = ECGalleryItem(galleryItemType = ECGalleryItemType.VIDEO.value, uid = "video1")
        ECVideoPrintActivity.start(top, Uri.fromFile(frame).toString(), video, shouldEnterFromLeft = false)
        val screen = Robolectric.buildActivity(ECVideoPrintActivity::class.java, shadowOf(top).nextStartedActivity)
            .setup().get()
        runUntil { screen.customImageView.cropView?.cropImageView?.viewBitmap != null }
        var waited = 0
        runUntil { waited += 50; waited > 2_500 } // the template lays out; past the double-tap guard

        withoutTextRecognitionLibrary()
        screen.findViewById<View>(R.id.btnPrint).performClick()
        runUntil { camera.printed.isNotEmpty() && screen.progress == null }

        assertEquals(9, camera.films)
        assertNotNull(BitmapFactory.decodeByteArray(camera.printed[0], 0, camera.printed[0].size))
    }
}
