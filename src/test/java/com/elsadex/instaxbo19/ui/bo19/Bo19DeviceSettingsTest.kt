/*
 * With the camera starting unpaired, opens DeviceSettingsActivity from the main screen's
 * unconnected device button and waits for the scan to list exactly one camera. The row's action
 * button is then pressed twice. The first press must bond and link the camera, write one .txt
 * camera log and store the device as last connected. The second press must unlink it and clear
 * that stored device. rig.runUntil waits on each condition, since these results arrive
 * asynchronously.
 */
package com.elsadex.instaxbo19.ui.bo19

import android.bluetooth.BluetoothDevice
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bo19.ShadowBo19Adapter
import bo19.ShadowBo19Device
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.ui.settings.DeviceSettingsActivity
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.StorageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the device bar, the scan lists the camera; connect pairs and links it, disconnect drops it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBo19Device::class, ShadowBo19Adapter::class])
class Bo19DeviceSettingsTest {
    /**
     * Unpaired at the start, so the BOND_BONDED check can only pass if the connect step did the
     * pairing.
     */
    private val rig = Bo19Rig(paired = false)

    @After
    fun switchOff() = rig.close()

    @Test
    fun theScanListsTheCameraWhichIsPairedConnectedAndDisconnected() {
        val main = rig.launchMain().get()
        main.findViewById<View>(R.id.btn_device_info_unConnected).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(DeviceSettingsActivity::class.java.name, next.component!!.className)
        val settings = Robolectric.buildActivity(DeviceSettingsActivity::class.java, next).setup().get()
        val list = settings.findViewById<RecyclerView>(R.id.deviceList)
        // Lays the list out on every call, so row 0's holder exists again after clicks that may
        // rebind it.
        fun row(): View {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(0)!!.itemView
        }
        rig.runUntil { list.adapter!!.itemCount == 1 }
        assertEquals("instax-3A1B(android)", row().findViewById<TextView>(R.id.deviceName).text.toString())

        row().findViewById<Button>(R.id.btnAction).performClick()
        // Waits for both the connection and a file in the camera-log folder, since the log is
        // written only after linking.
        rig.runUntil { InstaxApplication.isConnected && StorageManager.cameraLogDirectory(rig.app).list().orEmpty().isNotEmpty() }
        assertEquals(BluetoothDevice.BOND_BONDED, rig.camera.device.bondState)
        assertEquals(Pair(rig.camera.name, rig.camera.address), InstaxPreferences.shared.lastConnectedDevice)
        assertTrue(StorageManager.cameraLogDirectory(rig.app).list()!!.single().endsWith(".txt"))

        // The same row button, pressed while connected, now disconnects.
        row().findViewById<Button>(R.id.btnAction).performClick()
        rig.runUntil { !rig.camera.isLinked }
        assertFalse(InstaxApplication.isConnected)
        assertNull(InstaxPreferences.shared.lastConnectedDevice)
    }
}
