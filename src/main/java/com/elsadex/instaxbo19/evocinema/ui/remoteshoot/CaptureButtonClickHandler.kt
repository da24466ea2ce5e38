/*
 * Capture button click handler: marks a capture as requested, then shoots a still in STILL mode or
 * starts video handling otherwise.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import android.view.View
import com.elsadex.bluetooth.util.ShootingMode
import com.elsadex.bluetooth.util.logger.BTLog

class CaptureButtonClickHandler(val activity: ECRemoteShootActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // Clicks without live view or connection are dropped.
        if (!activity.isLiveViewRunning || !activity.isCameraConnected()) return
        activity.isCaptureButtonClicked = true
        BTLog.i("Capture request started")
        if (activity.currentShootingMode == ShootingMode.STILL) {
            activity.captureImage()
        } else {
            activity.handleVideoRecording()
        }
    }

}
