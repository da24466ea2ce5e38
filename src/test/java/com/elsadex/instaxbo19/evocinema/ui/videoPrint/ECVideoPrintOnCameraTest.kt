package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.evocinema.bluetooth.ConnectedCameraTest
import com.elsadex.instaxbo19.evocinema.utility.VideoUtils
import com.elsadex.instaxbo19.util.ECGalleryDirectory
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECPrintType
import java.io.File
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A frame taken from a gallery video opens on the video print card (as the detail screen
 * starts it); print sends the template's QR information and the captured card to the camera, which
 * prints it and gives the QR's upload address; the app keeps the print as a QR video print with
 * that address, whose clip the QR upload lists.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ECVideoPrintOnCameraTest : ConnectedCameraTest() {

    @Test
    fun printSendsTheCardAndItsQrToTheCameraAndKeepsTheQrAddress() {
        val frame = File(app.cacheDir, "video_image.jpg")
        frame.outputStream().use {
            Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val top = topScreen()
        val clips = File(app.filesDir, "${ECGalleryDirectory.VIDEOS.value}/video1").apply { mkdirs() }
        File(clips, "clip.mp4").writeBytes(ByteArray(3000) { 5 })
        val video = ECGalleryItem(galleryItemType = ECGalleryItemType.VIDEO.value, uid = "video1",
            videoInfo = listOf(ECVideoInfo(fileName = "clip", videoDuration = 1.0)))
        ECVideoPrintActivity.start(top, Uri.fromFile(frame).toString(), video, shouldEnterFromLeft = false)
        val screen = Robolectric.buildActivity(ECVideoPrintActivity::class.java, shadowOf(top).nextStartedActivity)
            .setup().get()
        runUntil { screen.customImageView.cropView?.cropImageView?.viewBitmap != null }
        var waited = 0
        runUntil { waited += 50; waited > 2_500 } // the template lays out; past the double-tap guard
        // The template's text item is where the template puts it: (40, 600) on its 600 x 800 card.
        val editor = screen.binding.instaxCardView.getViewEditor()
        val text = (0 until editor.childCount).map { editor.getChildAt(it) }.single { it is TextView }
        assertEquals(listOf(0.07f, 0.75f), listOf(text.x / editor.width, text.y / editor.height).map { Math.round(it * 100) / 100f })

        withoutTextRecognitionLibrary()
        screen.findViewById<View>(R.id.btnPrint).performClick()
        var row: ECGalleryItem? = null
        runUntil { row = InstaxDatabaseClient.shared.getECGalleryItems().firstOrNull(); row != null }

        assertEquals(9, camera.films)
        assertNotNull(BitmapFactory.decodeByteArray(camera.printed[0], 0, camera.printed[0].size))
        // The camera printed the QR where, and in the colour, the stored print says.
        val information = ByteBuffer.wrap(camera.qrPrints.single().information)
        assertEquals(listOf(row!!.qrXPosition, row!!.qrYPosition, row!!.qrColor),
            listOf(information.short.toFloat(), information.short.toFloat(), information.get().toInt()))
        assertEquals(ECPrintType.VIDEO_QR_PRINT.value, row!!.printType)
        assertEquals(camera.qrPrints.single().address, row!!.qrUrl)
        assertEquals(1, VideoUtils.fetchVideoFileUriPath(app, row!!).size)
    }
}
