/*
 * Runs the settings screen's firmware check end to end against the shadowed camera. The rig
 * launches the app already connected. The test then opens settings, waits out the guard, starts
 * the check and accepts its dialog. It then polls until the preferences record program 0x0109 as
 * applied. The camera's own revision and the firmware it holds are checked last.
 */
package com.elsadex.instaxbo19.ui.bo19

import android.content.DialogInterface
import android.view.View
import android.app.AlertDialog
import bo19.ShadowBo19Adapter
import bo19.ShadowBo19Device
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.util.InstaxPreferences
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Settings' firmware check sends the bundled firmware 0109 to a camera on 0108 and has it updated. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBo19Device::class, ShadowBo19Adapter::class])
class Bo19FirmwareUpdateTest {
    private val rig = Bo19Rig()

    @After
    fun switchOff() = rig.close()

    @Test
    fun theBundledFirmwareIsTransferredBackedUpAndApplied() {
        // launchConnected returns only once the app reports a connection and the camera has been
        // sent more than 20 requests, so settings opens on a live link.
        val main = rig.launchConnected()
        main.findViewById<View>(R.id.settings_btn).performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // past the double-tap guard
        main.findViewById<View>(R.id.btn_check_firmware_update).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // runUntil advances the main looper and real time together in 20 ms steps for up to 60 s,
        // because the transfer runs on socket threads.
        rig.runUntil { InstaxPreferences.shared.fwUpdatedProgramNumber == 0x0109 }
        assertEquals("0109", rig.camera.fwRevision)
        assertEquals(64, rig.camera.firmware!!.size)
    }
}
