/*
 * Walks the remote tab against the shadowed camera. After the first-visit tutorial is dismissed,
 * live view is switched on and its frames must show the scene upright. Flash is then turned on and
 * a picture captured. The preview dialog's film view must also be upright, and Print there must
 * make the camera print an upright image 600 pixels wide. assertUpright judges upright by shape
 * and by the colours in the top and bottom quarters.
 */
package com.elsadex.instaxbo19.ui.bo19

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import bo19.ShadowBo19Adapter
import bo19.ShadowBo19Device
import com.elsadex.bluetooth.util.FlashOption
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.components.FilmView
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** On the remote tab the camera's live view shows, a picture is taken with the flash on, previewed and printed on the camera. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowBo19Device::class, ShadowBo19Adapter::class])
class Bo19RemoteModeTest {
    private val rig = Bo19Rig()

    @After
    fun switchOff() = rig.close()

    @Test
    fun aPictureTakenFromLiveViewIsPrintedOnTheCamera() {
        // Green above, magenta below, before the lens; the camera sends what it sees sideways.
        rig.camera.scene = rig.greenAboveMagentaBelow()
        val main = rig.launchConnected()

        main.findViewById<View>(R.id.tab_menu_2).performClick()
        // The remote mode guidance shows on the first visit.
        rig.runUntil { tutorial() != null }
        tutorial()!!.findViewById<View>(R.id.btnTutorialOk).performClick()
        val frame = main.findViewById<View>(R.id.liveView).findViewById<ImageView>(R.id.imageView)
        // The drawable from before live view starts; a frame counts as shown only once the view
        // holds a different object.
        val skin = frame.drawable
        main.findViewById<View>(R.id.btnLiveViewToggle).performClick()
        rig.runUntil { main.findViewById<View>(R.id.btnCapture).isEnabled && frame.drawable !== skin }
        assertUpright("live view", (frame.drawable as BitmapDrawable).bitmap)

        main.findViewById<View>(R.id.btnFlash).performClick()
        // Waits until the camera itself reports the flash value, so the capture that follows is
        // taken with the setting already applied.
        rig.runUntil { rig.camera.flash == FlashOption.ON.value }
        main.findViewById<View>(R.id.btnCapture).performClick()
        // The flicker waits its second on the looper, not by holding the main thread in the click.
        assertNull(frame.animation)
        rig.runUntil { ShadowDialog.getLatestDialog()?.findViewById<FilmView>(R.id.imgFilmControl)?.bitmap != null }
        assertEquals(1, rig.camera.totalShots)
        val preview = ShadowDialog.getLatestDialog() as Dialog
        assertUpright("preview", preview.findViewById<FilmView>(R.id.imgFilmControl).bitmap!!)

        preview.findViewById<View>(R.id.btnPrint).performClick()
        rig.runUntil { rig.camera.printed.isNotEmpty() && rig.camera.film == 9 }
        val printed = ImageIO.read(ByteArrayInputStream(rig.camera.printed.single()))
        assertEquals(600, printed.width)
        // (300, 200) and (300, 600) sample the print's middle column, one above the other.
        rig.assertGreenThenMagenta(printed.getRGB(300, 200), printed.getRGB(300, 600))
    }

    /**
     * The first dialog still showing that holds the tutorial's OK button, or null until one does.
     */
    private fun tutorial() = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(R.id.btnTutorialOk) != null }

    private fun assertUpright(what: String, image: Bitmap) {
        assertTrue("$what ${image.width}x${image.height}", image.height > image.width)
        // Samples the middle column at a quarter and three quarters of the height; for 600 by 800
        // that is (300, 200) and (300, 600).
        rig.assertGreenThenMagenta(image.getPixel(image.width / 2, image.height / 4), image.getPixel(image.width / 2, image.height * 3 / 4))
    }
}
