/*
 * Seeds one gallery row that points at a real 16-byte file and opens MainActivity's gallery tab.
 * It taps the row, confirms the delete through two dialogs, then checks that the database row, the
 * file and the list are all gone and the placeholder shows.
 */
package com.elsadex.instaxbo19.ui

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity
import com.elsadex.instaxbo19.util.InstaxPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The print gallery tab lists the printed images, and deleting one removes its row and its file. */
@RunWith(RobolectricTestRunner::class)
class PrintGalleryTest {

    @Test
    fun galleryListsAPrintAndDeletingItRemovesRowAndFile() {
        val app = RuntimeEnvironment.getApplication()
        val image = File(app.filesDir, "printed.jpg").apply { writeBytes(ByteArray(16)) }
        InstaxDatabaseClient.shared.insertPrintGalleryData(PrintGalleryEntity("p1", "2026-12-17", image.path))
        // Set false before the activity is built, so the gallery tab opens without the guidance
        // this flag requires.
        InstaxPreferences.shared.isUpGuidanceRequired = false

        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.startMain(app, false)).setup().get()
        main.findViewById<View>(R.id.tab_menu_3).performClick()
        ShadowLooper.idleMainLooper()
        val list = main.findViewById<RecyclerView>(R.id.imageLists)
        assertEquals(1, list.adapter!!.itemCount)
        // A RecyclerView creates no view holders until it is measured and laid out; 1080 by 1920
        // px leaves room for row 0, so its holder is not null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.btnDelete).performClick()
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.btnTryAgain).performClick()
        // Lets the posted delete work and the list refresh run before the checks.
        ShadowLooper.idleMainLooper()

        assertTrue(InstaxDatabaseClient.shared.fetchPrintGalleryData().isEmpty())
        assertFalse(image.exists())
        // With no prints left, the gallery shows its placeholder instead of the list.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.placeHolder).visibility)
    }
}
