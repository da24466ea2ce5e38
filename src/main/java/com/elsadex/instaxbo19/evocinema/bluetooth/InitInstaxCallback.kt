/*
 * Handles the result of the camera-info task. onObjectReceived stores the model in the shared
 * Camera holder, syncs the auto-transfer preference and reports the firmware update outcome.
 * onCompleted then branches on the status. OK reports the device id to the connection callback
 * and, for a verified camera, chains to ADDITIONAL_CAMERA_INFO. A timeout or a busy printer
 * retries the init. The OK branch dereferences instaxInfo with !!, so a model must have been
 * received first.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass.ActionType
import android.os.Handler
import android.os.Looper

import com.elsadex.bluetooth.IInstaxServiceObjectCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.task.InstaxInfoTask
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.event.EventBus
import com.elsadex.instaxbo19.util.InstaxPreferences

class InitInstaxCallback(
    private val service: ECBluetoothServiceClass
) : IInstaxServiceObjectCallback<InstaxInfo, InstaxInfoTask> {

    override fun onTaskStarted(task: InstaxInfoTask) {

    }

    override fun onObjectReceived(model: InstaxInfo) {
        ECBluetoothServiceClass.Camera.instaxInfo = model

        // Update the camera auto transfer enabled status of Preferences
        InstaxPreferences.shared.isAutoTransferEnabledInCamera =
            ECBluetoothServiceClass.Camera.instaxInfo?.autoTransferEnabled == true

        // Check firmware
        val programNo = model.fwProgramNumber?.toInt()
        programNo?.let {
            // fwApplied is true only when the camera's program number equals the one stored for
            // the last firmware update; for example, stored 5 and reported 5 gives true. A null
            // program number posts no event.
            val fwApplied =
                programNo == InstaxPreferences.shared.fwUpdatedProgramNumber
            EventBus.postECFirmwareUpdateCompleteEvent(programNo, fwApplied)
        }

    }

    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
        when (status) {
            InstaxServiceStatus.OK -> {
                // The callback is optional, but the camera info is not: a null instaxInfo here
                // throws.
                service.connectionCallBack?.let { callback -> callback.onInitializeCompleted(ECBluetoothServiceClass.Camera.instaxInfo!!.deviceId) }

                if (ECBluetoothServiceClass.Camera.isVerified) {
                    service.action = ActionType.ADDITIONAL_CAMERA_INFO
                    service.doAction()
                }
            }

            InstaxServiceStatus.CONNECTION_LOSE -> {
                service.onConnectionLossOccurred()
                // Clears the connecting and polling flags before the next action is set, so
                // AUTO_CONNECT runs with those flags false.
                service.isConnecting = false
                service.isPolling = false
                service.action = ActionType.AUTO_CONNECT
                service.doAction()
            }

            InstaxServiceStatus.OPERATION_TIMEOUT -> {
                // The retry is posted to the main looper after 200 ms and re-runs INIT_INSTAX. No
                // count is kept, so each further timeout schedules another retry.
                Handler(Looper.getMainLooper()).postDelayed({
                    service.action = ActionType.INIT_INSTAX
                    service.doAction()
                }, 200L)
            }

            InstaxServiceStatus.INSTAX_ERROR -> {
                // Only printing-in-progress and busy errors retry; any other error code ends the
                // init flow here with no further action.
                if (instaxError == ResultCode.NOW_PRINTING_ERROR || instaxError == ResultCode.PRINTER_BUSY) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        service.action = ActionType.INIT_INSTAX
                        service.doAction()
                    }, 200L)
                }
            }

            else -> {}
        }
    }

    override fun onProcessingErrorOccured() {

    }

}
