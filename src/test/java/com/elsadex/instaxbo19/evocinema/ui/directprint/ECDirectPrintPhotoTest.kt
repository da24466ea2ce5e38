/*
 * Opens the direct-print screen on a small PNG written to the cache dir, launched through
 * ECDirectPrintActivity.start from a bare host activity. The intent that start() fires is captured
 * by the host's shadow and then used to build the real activity. With the static camera flag set
 * to false, print shows a dialog asking for a camera, and its positive button leads to the
 * Bluetooth settings screen. A second test checks that the filter strip holds one item per
 * LiveFilters entry and that tapping an item selects that filter.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.utility.ECImageUtil
import com.elsadex.instaxbo19.evocinema.ui.bluetooth.ECBluetoothSettingsActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** A picked photo opens on the direct-print card; with no camera connected, "print" asks to connect one; its filter strip offers each filter. */
@RunWith(RobolectricTestRunner::class)
class ECDirectPrintPhotoTest {

    @Test
    fun aPickedPhotoOpensAndPrintWithoutACameraLeadsToTheBluetoothSettings() {
        // A 60×40 red PNG in the cache dir is enough for the screen to decode.
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "picked.png")
        photo.outputStream().use {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // A static flag that may be left over from other tests is forced off, so print takes the
        // no-camera branch.
        ECBluetoothServiceClass.Camera.isConnected = false

        // Any started activity works as the caller, because Robolectric records the intent instead
        // of launching it.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ECDirectPrintActivity.start(host, Uri.fromFile(photo).toString())
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(ECDirectPrintActivity::class.java, intent).setup().get()
        // Runs the work the activity posted during setup before the print button is tapped.
        ShadowLooper.idleMainLooper()

        // The print button belongs to the filter fragment's binding, not to the activity's layout.
        activity.imageEditFilterFragment.binding.btnPrint.performClick()
        ShadowLooper.idleMainLooper()
        // The newest dialog is the one opened by the print tap.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.connect_camera_text), dialog.findViewById<TextView>(R.id.alert_message).text.toString())

        // The three Bluetooth permissions are granted before confirming, so the tap runs with them
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE)
        dialog.findViewById<TextView>(R.id.btnPositive).performClick()
        ShadowLooper.idleMainLooper()
        // Reads the next intent this activity started, which must be the settings screen.
        val next = shadowOf(activity).nextStartedActivity
        assertNotNull(next)
        assertEquals(ECBluetoothSettingsActivity::class.java.name, next.component?.className)
    }

    @Test
    fun theFilterStripListsTheFiltersTheCodeDefinesAndATapPicksTheOneShown() {
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        // The bitmap is left blank, because this test only uses the list of filters.
        photo.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ECDirectPrintActivity.start(host, Uri.fromFile(photo).toString())
        val activity = Robolectric.buildActivity(ECDirectPrintActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()

        val strip = activity.imageEditFilterFragment.binding.filterOptionsRecyclerview
        // The strip must have exactly one item per filter enum entry.
        assertEquals(ECImageUtil.LiveFilters.entries.size, strip.adapter!!.itemCount)
        // MONO.value is used as the adapter position, so this relies on the enum values matching
        // the positions in the strip.
        strip.scrollToPosition(ECImageUtil.LiveFilters.MONO.value)
        strip.measure(0, 0)
        // findViewHolderForAdapterPosition only finds holders bound by a layout pass, so the strip
        // is measured and laid out by hand at 1080×300 after scrolling.
        strip.layout(0, 0, 1080, 300)
        val mono = strip.findViewHolderForAdapterPosition(ECImageUtil.LiveFilters.MONO.value)!!.itemView
        assertEquals(activity.getString(R.string.Mono), mono.findViewById<TextView>(R.id.filterTitle).text.toString())
        // Tapping the image, not the title, is what selects a filter.
        mono.findViewById<android.view.View>(R.id.filterImage).performClick()
        assertEquals(ECImageUtil.LiveFilters.MONO, activity.imageEditFilterFragment.currentFilter)
    }
}
