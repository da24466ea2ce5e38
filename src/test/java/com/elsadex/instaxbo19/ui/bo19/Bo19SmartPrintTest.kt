package com.elsadex.instaxbo19.ui.bo19

import android.view.View
import bo19.ShadowBo19Adapter
import bo19.ShadowBo19Device
import com.elsadex.instaxbo19.R
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** On the smart print tab a picked photo is cropped, confirmed, sent to the connected camera and printed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowBo19Device::class, ShadowBo19Adapter::class])
class Bo19SmartPrintTest {
    private val rig = Bo19Rig()

    @After
    fun switchOff() = rig.close()

    @Test
    fun aPickedPhotoIsSentToTheCameraAndPrinted() {
        val photo = File(rig.app.filesDir, "photo.jpg")
        // A red photo, 900 x 1200: what the camera prints must be this red.
        ImageIO.write(BufferedImage(900, 1200, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().apply { color = java.awt.Color(220, 30, 30); fillRect(0, 0, 900, 1200) }
        }, "jpg", photo)
        val main = rig.launchConnected()

        rig.pick(main, photo)
        // The photo is shown in the crop view; Print takes taps once it has loaded.
        rig.runUntil { main.findViewById<View>(R.id.directPrintNoImageSelectedView).visibility == View.GONE &&
            main.findViewById<View>(R.id.btnPrint).run { isEnabled && isClickable } }

        main.findViewById<View>(R.id.btnPrint).performClick()
        rig.confirmPrint()
        rig.runUntil { rig.camera.printed.isNotEmpty() && rig.camera.film == 9 }

        val printed = ImageIO.read(ByteArrayInputStream(rig.camera.printed.single()))
        assertEquals(600, printed.width)
        assertEquals(800, printed.height)
        val centre = printed.getRGB(300, 400)
        assertTrue("printed colour %06X".format(centre and 0xFFFFFF), (centre shr 16 and 0xFF) > 180 && (centre shr 8 and 0xFF) < 80)
    }
}
