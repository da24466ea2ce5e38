/*
 * Transfers one JPEG from the fake camera, then opens the top screen's bottom sheet with the More
 * button. The sheet's counts must match the formatted strings for that transfer. The auto-transfer
 * switch is then turned off and on again. Each time, the test waits for the camera to take the
 * setting and for the switch to be enabled again, and it checks that the camera keeps being polled
 * while auto transfer is off.
 */
package com.elsadex.instaxbo19.evocinema.ui.fragments

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.evocinema.bluetooth.ConnectedCameraTest
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The top screen's transfer sheet after a transfer, and its auto-transfer switch. */
@RunWith(RobolectricTestRunner::class)
class TransferDetailsSheetTest : ConnectedCameraTest() {

    @Test
    fun theSheetShowsTheLastTransferAndAfterTheToggleThePollingGoesOn() {
        // Queues one image that the camera has not yet transferred.
        camera.untransferred += jpeg()
        val top = topScreen()
        // The transfer is done once the gallery table holds one row and the camera's queue is
        // empty.
        runUntil { InstaxDatabaseClient.shared.getECGalleryItems().size == 1 && camera.untransferred.isEmpty() }

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // past the double-tap guard
        top.findViewById<View>(R.id.btnMore).performClick()
        // The sheet's view is created asynchronously, so the test waits for it before using it.
        runUntil { top.bottomSheetFragment?.view != null }
        val sheet = top.bottomSheetFragment!!.requireView()
        // The transfer-count line uses the format string without a time, filled with 0 and 0.
        assertEquals(top.getString(R.string.ec_file_transfer_status_details_without_time, 0, 0),
            sheet.findViewById<TextView>(R.id.transferCount).text.toString())
        // The subtitle is formatted with 1, for the single transferred file.
        assertEquals(top.getString(R.string.subtitle, 1), sheet.findViewById<TextView>(R.id.fileSizeText).text.toString())

        val switch = sheet.findViewById<CompoundButton>(R.id.switchAutoTransfer)
        switch.performClick()
        // The camera's flag changes first, and the switch is enabled again afterwards.
        runUntil { !camera.autoTransfer }
        runUntil { switch.isEnabled }
        assertFalse(switch.isChecked)
        // Polling goes on: the camera is asked again within 4 s.
        val polls = camera.steps.size
        // Needs at least two more steps after the toggle, all within 4 s.
        runUntil(limitMs = 4_000) { camera.steps.size > polls + 1 }

        // Back on: the camera's answer enables the switch again.
        switch.performClick()
        // The same order applies when turning it on: the camera's flag changes, then the switch is
        // enabled again.
        runUntil { camera.autoTransfer }
        runUntil { switch.isEnabled }
        assertTrue(switch.isChecked)
    }
}
