/*
 * Handles printer info replies by storing each received model in the shared Camera state and
 * notifying listeners, and it keeps the polling loop running. The first model that arrives while
 * deviceInfo is null also turns auto transfer on. When the request completes, a lost connection
 * logs a disconnect and reconnects. Every other status schedules camera info after 100 ms, which
 * together with the printer info steps in CameraInfoCallback forms a repeating poll.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass.ActionType
import android.os.Handler
import android.os.Looper
import com.elsadex.bluetooth.IInstaxServiceObjectCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.InstaxPrinterInfo
import com.elsadex.bluetooth.task.PrinterInfoTask
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.analytics.AnalyticsHelperClass
import com.elsadex.instaxbo19.analytics.Cause
import com.elsadex.instaxbo19.event.EventBus
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass.Camera

class PrinterInfoCallback(
    private val service: ECBluetoothServiceClass
) : IInstaxServiceObjectCallback<InstaxPrinterInfo, PrinterInfoTask> {

    override fun onProcessingErrorOccured() {
    }

    override fun onTaskStarted(task: PrinterInfoTask) {
    }

    override fun onObjectReceived(model: InstaxPrinterInfo) {
        // The null check comes before the assignment, so enableAutoTransfer(true) runs only for a
        // model received while deviceInfo is still null.
        if (Camera.deviceInfo == null) {
            service.enableAutoTransfer(true)
        }
        Camera.deviceInfo = model
        EventBus.postCameraInfoUpdateEvent()
    }

    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {

        when (status) {
            InstaxServiceStatus.CONNECTION_LOSE -> {
                AnalyticsHelperClass.logBtDisconnectEvent(Cause.CONNECTION_LOST)
                service.onConnectionLossOccurred()
                service.action = ActionType.AUTO_CONNECT
                service.doAction()
            }
            else -> {
                InstaxServiceStatus.OK
                // Every status other than a lost connection, errors included, continues to camera
                // info after 100 ms.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        service.action = ActionType.CAMERA_INFO
                        service.doAction()
                    },
                    100
                )
            }
        }
    }
}
