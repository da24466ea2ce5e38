/*
 * Handles the results of the camera info task run at connection time. A received model may post a
 * firmware-update event and starts camera colour detection. On completion, the last connected
 * device id is stored, and then the device name label is updated and auto-connect is checked on
 * the UI thread. Processing errors go to the activity's error handling on the UI thread with an
 * empty follow-up.
 */
package com.elsadex.instaxbo19.ui

import com.elsadex.bluetooth.IInstaxServiceObjectCallback
import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.task.InstaxInfoTask
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.event.EventBus
import com.elsadex.instaxbo19.event.Events
import com.elsadex.instaxbo19.util.InstaxPreferences

class OnConnectedCallback(
    private val activity: MainActivity
) : IInstaxServiceObjectCallback<InstaxInfo, InstaxInfoTask> {
    override fun onTaskStarted(task: InstaxInfoTask) {
        // no-op
    }

    override fun onObjectReceived(model: InstaxInfo) {
        // An event is posted only when the program number is present. Its flag is true when that
        // number equals the stored updated number, for example when the stored and received
        // numbers are the same.
        model.fwProgramNumber?.let {
            EventBus.post(
                Events.FwUpdateCompleteEvent(
                    it,
                    it == InstaxPreferences.shared.fwUpdatedProgramNumber
                )
            )
        }
        activity.detectCameraColorAndLogOnAnalytics(model)
    }

    override fun onCompleted(
        status: InstaxServiceStatus,
        instaxError: ResultCode?
    ) {
        BTLog.i("MainActivity, initInstax completed : $status, $instaxError")
        // This runs for every status, so a missing instaxInfo stores null.
        InstaxPreferences.shared.lastConnectedCameraId = InstaxBo19Service.instance.instaxInfo?.deviceId // remember the last connected camera
        activity.runOnUiThread { onInitCompleted(activity) }
    }

    override fun onProcessingErrorOccured() {
        activity.runOnUiThread { notifyProcessingError(activity) }
    }

    companion object {
        fun notifyProcessingError(activity: MainActivity) {
            activity.handleProcessingError {
                // no-op
            }
        }

        fun onInitCompleted(activity: MainActivity) {
            InstaxApplication.connectedDevice?.let {
                // Strips the "(ANDROID)" marker from the first value of the pair; "Cam (ANDROID)"
                // becomes "Cam " with the space kept. The label is left unchanged when there is no
                // connected device.
                activity.layoutDeviceInfoConnectedBinding.txtDeviceName.text = it.first.replace("(ANDROID)", "")
            }
            BTLog.i("MainActivity, initInstax completed : checkAndAutoConnectDevice")
            activity.checkAndAutoConnectDevice()
        }

    }
}
