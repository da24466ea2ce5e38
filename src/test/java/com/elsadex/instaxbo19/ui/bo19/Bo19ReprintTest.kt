package com.elsadex.instaxbo19.ui.bo19

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bo19.ShadowBo19Adapter
import bo19.ShadowBo19Device
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity
import com.elsadex.instaxbo19.util.InstaxPreferences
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
import org.robolectric.shadows.ShadowDialog

/** M10: a picture in the print gallery is printed again on the connected camera. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowBo19Device::class, ShadowBo19Adapter::class])
class Bo19ReprintTest {
    private val rig = Bo19Rig()

    @After
    fun switchOff() = rig.close()

    @Test
    fun aGalleryPictureIsPrintedAgain() {
        val picture = File(rig.app.filesDir, "received.jpg")
        ImageIO.write(BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().apply { color = java.awt.Color(30, 200, 40); fillRect(0, 0, 600, 800) }
        }, "jpg", picture)
        InstaxDatabaseClient.shared.insertPrintGalleryData(PrintGalleryEntity("p1", "2026-12-17", picture.path))
        InstaxPreferences.shared.isUpGuidanceRequired = false
        val main = rig.launchConnected()

        main.findViewById<View>(R.id.tab_menu_3).performClick()
        rig.runUntil { main.findViewById<RecyclerView>(R.id.imageLists)?.adapter?.itemCount == 1 }
        val list = main.findViewById<RecyclerView>(R.id.imageLists)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.btnReprint).performClick()
        rig.runUntil { rig.camera.printed.isNotEmpty() && rig.camera.film == 9 }

        val printed = ImageIO.read(ByteArrayInputStream(rig.camera.printed.single()))
        assertEquals(600, printed.width)
        val centre = printed.getRGB(300, 400)
        assertTrue("printed colour %06X".format(centre and 0xFFFFFF), (centre shr 8 and 0xFF) > 160 && (centre shr 16 and 0xFF) < 90)
    }
}
