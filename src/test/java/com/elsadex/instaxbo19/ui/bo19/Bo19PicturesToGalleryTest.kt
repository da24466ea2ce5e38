/*
 * Checks that pictures already held on the shadowed camera are pulled in by the app on its own
 * once it connects. The rig shoots twice before launch. The test waits until the camera holds
 * nothing and the database has two print gallery rows. It then reads each row's file for its
 * orientation tag, size and colours. Finally it waits for the gallery fragment and its list to
 * show both pictures.
 */
package com.elsadex.instaxbo19.ui.bo19

import android.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import bo19.ShadowBo19Adapter
import bo19.ShadowBo19Device
import com.elsadex.bluetooth.util.SID
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.ui.printgallery.PrintGalleryFragment
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Pictures taken on the camera reach the print gallery after connect, as rows and files. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBo19Device::class, ShadowBo19Adapter::class])
class Bo19PicturesToGalleryTest {
    private val rig = Bo19Rig()

    @After
    fun switchOff() = rig.close()

    @Test
    fun picturesTheCameraHoldsAreFetchedIntoThePrintGallery() {
        rig.withoutTextRecognitionLibrary()
        rig.camera.scene = rig.greenAboveMagentaBelow()
        rig.camera.shoot()
        rig.camera.shoot()
        // Only launched, not launchConnected: the fetch starts without any tap once the connection
        // is up.
        val main = rig.launchMain().get()
        rig.runUntil { rig.camera.held.isEmpty() && InstaxDatabaseClient.shared.fetchPrintGalleryData().size == 2 }

        val rows = InstaxDatabaseClient.shared.fetchPrintGalleryData()
        rows.forEach {
            // Stored as the sensor sees it and tagged to be turned a quarter clockwise: its left side stands on top.
            assertEquals(ExifInterface.ORIENTATION_ROTATE_90, ExifInterface(it.imagePath!!).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0))
            val picture = ImageIO.read(File(it.imagePath!!))
            // The 600 by 800 scene arrives sideways as 800 by 600, so green lands on the left
            // (sampled at x 200) and magenta on the right (sampled at x 600).
            assertEquals(800, picture.width)
            assertEquals(600, picture.height)
            rig.assertGreenThenMagenta(picture.getRGB(200, 300), picture.getRGB(600, 300))
        }
        // Two distinct paths, so the second picture was not written over the first.
        assertEquals(2, rows.map { it.imagePath }.toSet().size)
        rig.runUntil { main.supportFragmentManager.findFragmentById(R.id.mainActivityFragmentContainer) is PrintGalleryFragment }
        rig.runUntil { main.findViewById<RecyclerView>(R.id.imageLists)?.adapter?.itemCount == 2 }
        assertEquals(2, rig.camera.asked.count { it == SID.URL_UPLOAD_DATA_COMPLETE })
    }
}
