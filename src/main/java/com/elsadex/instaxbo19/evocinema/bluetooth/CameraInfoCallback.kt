/*
 * Handles the result of the main camera info request and picks the next step of the polling
 * sequence. The task handed to onTaskStarted is kept in a shared Ref so that a processing error
 * can restart that same task, and each received model replaces Camera.cameraInfo. On completion, a
 * lost connection reconnects at once, timeouts and concurrent requests fall back to printer info
 * after one second, and instax errors stop the chain. Other statuses notify listeners, may check
 * the firmware, and then repeat camera info, start an automatic transfer over Wi-Fi or Bluetooth,
 * or continue with printer info.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass.ActionType
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.elsadex.bluetooth.IInstaxServiceObjectCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.InstaxCamera41Info
import com.elsadex.bluetooth.task.Camera41InfoTask
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.analytics.AnalyticsHelperClass
import com.elsadex.instaxbo19.analytics.Cause
import com.elsadex.instaxbo19.event.EventBus
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass.Camera
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass
import com.elsadex.instaxbo19.util.ECFirmwareAppUpdateStatus
import kotlin.jvm.internal.Ref

/**
 * cameraInfoTask is written by onTaskStarted and read by onProcessingErrorOccured; it is a Ref so
 * both callbacks see the same task.
 */
class CameraInfoCallback(
    private val cameraInfoTask: Ref.ObjectRef<Camera41InfoTask>,
    private val service: ECBluetoothServiceClass
) : IInstaxServiceObjectCallback<InstaxCamera41Info, Camera41InfoTask> {

    override fun onProcessingErrorOccured() {
        // Blocks the calling thread for 15 seconds before restarting; if onTaskStarted never ran,
        // element is null and the ?. call skips the restart.
        Thread.sleep(15000)
        cameraInfoTask.element?.start()

    }

    override fun onTaskStarted(task: Camera41InfoTask) {
        cameraInfoTask.element = task
    }

    override fun onObjectReceived(model: InstaxCamera41Info) {
        Camera.cameraInfo = model
    }

    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
        when (status) {

            InstaxServiceStatus.CONNECTION_LOSE -> {
                AnalyticsHelperClass.logBtDisconnectEvent(Cause.CONNECTION_LOST)
                service.onConnectionLossOccurred()
                service.action = ActionType.AUTO_CONNECT
                service.doAction()
            }

            InstaxServiceStatus.OPERATION_TIMEOUT,
            InstaxServiceStatus.CONCURRENT_REQUEST -> {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        service.action = ActionType.PRINTER_INFO
                        service.doAction()
                    },
                    1000
                )
            }

            // Nothing is scheduled here, so polling stops until some other caller starts a new
            // action.
            InstaxServiceStatus.INSTAX_ERROR -> {
            }

            else -> {

                EventBus.postCameraInfoUpdateEvent()

                // The firmware check runs only while the top screen is shown and only when a
                // firmware revision is known.
                if (ECBluetoothServiceClass.isOnTopScreen) {
                    Camera.instaxInfo?.fwRevision?.let { fwRevision ->
                        service.checkForCameraFWUpdate(fwRevision)
                    }
                }
                // The check is also true when cameraInfo itself is null, so a missing model is
                // retried every 500 ms just like an incomplete one.
                if (Camera.cameraInfo?.autoImageTransferCount == null) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            service.action = ActionType.CAMERA_INFO
                            service.doAction()
                        },
                        500
                    )
                    // Camera info is not complete yet; retry without logging the connection
                    return

                } else if (service.checkUnTransferCount() && service.checkTransferConditions()) {
                    // Reached only when both checkUnTransferCount and checkTransferConditions
                    // return true; the transfer itself waits until the firmware check has
                    // completed, and until then polling continues with printer info.
                    if (ECBluetoothServiceClass.cameraAppFWUpdateStatus == ECFirmwareAppUpdateStatus.FIRMWARE_CHECK_COMPLETED) {
                        Log.d("ECBluetoothServiceClass", "Auto transfer check true ")
                        // Wi-Fi is used only when transferOnWifi is set and a Wi-Fi connection is
                        // active; otherwise the Bluetooth auto transfer runs.
                        if (service.transferOnWifi && ECWifiServiceClass.shared.isWifiConnectionActive) {
                            val wifiServiceClass = ECWifiServiceClass.shared
                            // A positive QR print count selects the QR transfer: 2 sets
                            // startQrTransfer, while 0 sets startAutoTransfer instead. The !!
                            // operators throw if cameraInfo or the count is null.
                            if (Camera.cameraInfo!!.numOfQRPrintData!! > 0)
                                wifiServiceClass.startQrTransfer = true
                            else
                                wifiServiceClass.startAutoTransfer = true
                            wifiServiceClass.checkForTransfer()
                        } else {
                            service.autoTransfer()
                        }

                    } else {
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                service.action = ActionType.PRINTER_INFO
                                service.doAction()
                            },
                            500
                        )
                    }
                } else {
                    // When the transfer conditions fail, auto transfer is switched off before
                    // polling resumes.
                    service.allowAutoTransfer(false)
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            service.action = ActionType.PRINTER_INFO
                            service.doAction()
                        },
                        500
                    )
                }

                // The flag limits the connect-success event to one log for as long as it stays
                // true; the incomplete-info branch returns before reaching this.
                if (!service.hasLoggedBtConnectSuccess) {
                    service.logBluetoothConnectSuccessEvent()
                    service.hasLoggedBtConnectSuccess = true
                }
            }
        }
    }
}
