/*
 * Sets the camera's version below the bundled one, then walks through the top screen, settings and
 * the confirm dialog. A change in the camera's program number is taken as the sign that the
 * transfer ended. The test then compares the bundled asset with the start of the received
 * firmware, restarts the link, and waits for the dialog heading to show completion.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings.firmware

import android.view.View
import android.widget.TextView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.bluetooth.ConnectedCameraTest
import com.elsadex.instaxbo19.evocinema.ui.settings.ECSettingsScreenActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Settings' "device upgrade" sends the bundled firmware to a camera running an older one, which then runs the new program. */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateTest : ConnectedCameraTest() {

    init {
        // With 0100 on the camera and FW_0101.DAT bundled, the dialog reads "0100 >>> 0101".
        camera.firmwareVersion = "0100"
    }

    @Test
    fun deviceUpgradeSendsTheBundledFirmwareAndEndsWithTheUpdateCompleted() {
        val top = topScreen()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // past the double-tap guard
        top.findViewById<View>(R.id.menu_button).performClick()
        // The recorded intent builds settings directly, instead of letting the top screen start
        // it.
        val settings = Robolectric.buildActivity(ECSettingsScreenActivity::class.java, shadowOf(top).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        settings.findViewById<View>(R.id.llDeviceUpgrademenu).performClick()
        ShadowLooper.idleMainLooper()
        val confirm = ShadowDialog.getLatestDialog() as CustomFirmwareDialog
        assertEquals("0100 >>> 0101", confirm.binding.tvMessageOne.text.toString())
        // The same two-second wait comes before the confirm button is tapped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        confirm.binding.btnButtonOne.performClick()

        val program = camera.programNumber
        runUntil { camera.programNumber != program }
        val bundled = app.assets.open("EC_Firmware/FW_0101.DAT").readBytes()
        // copyOf cuts or zero-pads the received buffer to the asset's length, so exactly the first
        // bundled.size bytes are compared.
        assertArrayEquals(bundled, camera.firmware.copyOf(bundled.size))
        // The camera restarts into its new program; the app reconnects and finds it running.
        camera.dropLink()
        camera.acceptConnection()
        // as? yields null while another dialog is the latest one, so the wait continues until the
        // completed heading shows.
        runUntil {
            (ShadowDialog.getLatestDialog() as? CustomFirmwareDialog)?.binding?.tvHeading?.text?.toString() ==
                settings.getString(R.string.fw_update_completed)
        }
    }
}
