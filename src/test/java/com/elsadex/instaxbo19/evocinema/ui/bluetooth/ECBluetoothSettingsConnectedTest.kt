/*
 * Drives the Bluetooth pairing screen against the connected fake camera from ConnectedCameraTest,
 * using its adapter, camera and runUntil helper. The list first shows one row, the linked camera,
 * and the test checks that its connect label reads as connected. A second device is then fed to
 * the screen's LE scan callbacks. Tapping that device's row must unlink the camera, clear the
 * static connection flag and clear the stored last-connected device.
 */
package com.elsadex.instaxbo19.evocinema.ui.bluetooth

import android.bluetooth.le.ScanResult
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.bluetooth.ConnectedCameraTest
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.util.InstaxPreferences
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The pairing screen names the connected camera's row, and choosing another camera disconnects it. */
@RunWith(RobolectricTestRunner::class)
class ECBluetoothSettingsConnectedTest : ConnectedCameraTest() {

    @Test
    fun theConnectedRowSaysConnectedAndChoosingAnotherCameraDisconnectsIt() {
        val screen = Robolectric.buildActivity(ECBluetoothSettingsActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvAvailableDevices)
        // The connected camera is the only row until the scan below adds another.
        runUntil { list.childCount == 1 }
        assertEquals(screen.getString(R.string.hover_over_connected_title),
            list.getChildAt(0).findViewById<TextView>(R.id.txt_connect).text.toString())

        // A second address, named and then reported through the shadow scanner, so it shows as a
        // new row.
        val other = adapter.getRemoteDevice("00:11:22:33:44:66")
        shadowOf(other).setName("instax-CN-A1 BLE(0002)")
        // Takes the deprecated four-argument constructor: no scan record, RSSI of -40 and a
        // timestamp of 0.
        @Suppress("DEPRECATION") val found = ScanResult(other, null, -40, 0)
        // Callback type 1 is CALLBACK_TYPE_ALL_MATCHES, and every callback the screen registered
        // gets the result, as if the scanner had found the device.
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(1, found) }
        runUntil { list.childCount == 2 }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // past the double-tap guard
        // Index 1 is the newly found camera, because the connected row stays at index 0.
        list.getChildAt(1).findViewById<TextView>(R.id.txt_connect).performClick()
        runUntil { !camera.isLinked }

        // Both the static flag and the saved preference must be cleared, not only the link of the
        // fake camera.
        assertFalse(ECBluetoothServiceClass.Camera.isConnected)
        assertNull(InstaxPreferences.shared.ecLastConnectedDevice)
    }
}
