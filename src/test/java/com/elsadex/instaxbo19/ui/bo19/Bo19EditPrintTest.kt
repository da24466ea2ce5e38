/*
 * Writes a 900x1200 JPEG, red above and blue below, and picks it on the connected smart print
 * screen. It then opens EditScreenActivity from the edit button, turns the crop view a quarter
 * clockwise and prints. The bytes the camera received are decoded with ImageIO and checked for
 * size and for which side is red. A print of the unturned photo would put blue on the right and
 * fail.
 */
package com.elsadex.instaxbo19.ui.bo19

import android.os.Looper
import android.view.View
import bo19.ShadowBo19Adapter
import bo19.ShadowBo19Device
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.ui.editscreen.EditScreenActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A picked photo is opened in the edit screen from smart print, turned a quarter, and printed as edited. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowBo19Device::class, ShadowBo19Adapter::class])
class Bo19EditPrintTest {
    private val rig = Bo19Rig()

    @After
    fun switchOff() = rig.close()

    @Test
    fun theEditedPhotoIsWhatTheCameraPrints() {
        rig.withoutTextRecognitionLibrary()
        val photo = File(rig.app.filesDir, "photo.jpg")
        // Red above, blue below: turned clockwise, red stands on the right.
        ImageIO.write(BufferedImage(900, 1200, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().apply {
                color = java.awt.Color(220, 30, 30); fillRect(0, 0, 900, 600)
                color = java.awt.Color(30, 30, 220); fillRect(0, 600, 900, 600)
            }
        }, "jpg", photo)
        val main = rig.launchConnected()
        rig.pick(main, photo)
        rig.runUntil { main.findViewById<View>(R.id.btnEditImage).run { isEnabled && isClickable } }

        main.findViewById<View>(R.id.btnEditImage).performClick()
        // The edit screen is started for a result; the test builds that activity itself from the
        // recorded intent.
        val toEdit = shadowOf(main).nextStartedActivityForResult
        assertEquals(EditScreenActivity::class.java.name, toEdit.intent.component!!.className)
        val edit = Robolectric.buildActivity(EditScreenActivity::class.java, toEdit.intent).setup().get()
        // Waits until the crop view is visible, that is until the photo has loaded, before turning
        // it.
        rig.runUntil { edit.binding.cropView.visibility == View.VISIBLE }
        edit.findViewById<View>(R.id.rotateImageBy90Degree).performClick()
        // The turn settles into the crop frame (uCrop animates the image back over the frame).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After one click the image angle must be 90 degrees, allowing 0.01 for float error.
        assertEquals(90f, edit.binding.cropView.getImageView().currentAngle, 0.01f)

        edit.findViewById<View>(R.id.btnPrint).performClick()
        rig.confirmPrint()
        // Waits for a received print and for the film count to reach 9, so the print has fully
        // finished before it is read.
        rig.runUntil { rig.camera.printed.isNotEmpty() && rig.camera.film == 9 }

        val printed = ImageIO.read(ByteArrayInputStream(rig.camera.printed.single()))
        // The print is 600x800 portrait even though the image inside was turned a quarter.
        assertEquals(600, printed.width)
        assertEquals(800, printed.height)
        // Both samples sit at mid-height, y = 400. At x = 100 (left) the pixel should be blue, and
        // at x = 500 (right) red, since a clockwise turn moves the top edge to the right.
        val left = printed.getRGB(100, 400)
        val right = printed.getRGB(500, 400)
        // getRGB packs the colour as 0xAARRGGBB, so (and 0xFF) is blue and (shr 16 and 0xFF) is
        // red. The loose bounds of 180 and 80 around the drawn 220 and 30 allow for JPEG colour
        // drift.
        assertTrue("left %06X".format(left and 0xFFFFFF), (left and 0xFF) > 180 && (left shr 16 and 0xFF) < 80)
        assertTrue("right %06X".format(right and 0xFFFFFF), (right shr 16 and 0xFF) > 180 && (right and 0xFF) < 80)
    }
}
