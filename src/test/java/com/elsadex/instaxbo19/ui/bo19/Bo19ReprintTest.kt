/*
 * Reprints a picture from the print gallery, then tries again after the picture's file is removed.
 * The rig shoots once before a connected launch, and the test waits until the picture is fetched
 * into one gallery row. It opens the gallery tab, taps the first item and its reprint button, and
 * checks what the camera printed. The second attempt must neither leave progress showing nor reach
 * the camera.
 */
package com.elsadex.instaxbo19.ui.bo19

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bo19.ShadowBo19Adapter
import bo19.ShadowBo19Device
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.util.InstaxPreferences
import java.io.ByteArrayInputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** A picture in the print gallery is printed again on the connected camera. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowBo19Device::class, ShadowBo19Adapter::class])
class Bo19ReprintTest {
    private val rig = Bo19Rig()

    @After
    fun switchOff() = rig.close()

    @Test
    fun aGalleryPictureIsPrintedAgain() {
        // A picture taken on the camera, fetched into the print gallery as the camera sends it (sideways, tagged to turn).
        rig.withoutTextRecognitionLibrary()
        rig.camera.scene = rig.greenAboveMagentaBelow()
        rig.camera.shoot()
        InstaxPreferences.shared.isUpGuidanceRequired = false
        val main = rig.launchConnected()
        rig.runUntil { rig.camera.held.isEmpty() && InstaxDatabaseClient.shared.fetchPrintGalleryData().size == 1 }

        main.findViewById<View>(R.id.tab_menu_3).performClick()
        rig.runUntil { main.findViewById<RecyclerView>(R.id.imageLists)?.adapter?.itemCount == 1 }
        val list = main.findViewById<RecyclerView>(R.id.imageLists)
        // RecyclerView creates view holders only on layout, so the list is measured and laid out
        // at 1080 by 1920 before position 0 is looked up.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.btnReprint).performClick()
        rig.runUntil { rig.camera.printed.isNotEmpty() && rig.camera.film == 9 }

        val printed = ImageIO.read(ByteArrayInputStream(rig.camera.printed.single()))
        assertEquals(600, printed.width)
        // The stored file is sideways, yet the print comes out upright: green at (300, 200) above
        // magenta at (300, 600).
        rig.assertGreenThenMagenta(printed.getRGB(300, 200), printed.getRGB(300, 600))

        // Once the picture's file is gone from the phone, a reprint ends without leaving its progress up.
        rig.runUntil { !progressShows() }
        File(InstaxDatabaseClient.shared.fetchPrintGalleryData().single().imagePath!!).delete()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.btnReprint).performClick()
        // Checked straight after the click, with no looper run in between.
        assertFalse(progressShows())
        // The camera still holds just the first print: nothing was sent for the missing file.
        assertEquals(1, rig.camera.printed.size)
    }

    private fun progressShows() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.progressTextView) != null }
}
