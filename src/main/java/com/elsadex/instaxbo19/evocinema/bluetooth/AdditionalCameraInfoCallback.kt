/*
 * Handles the result of the additional camera info request: the colour variant in the received
 * model is parsed into the shared Camera state, and the completion status decides which action the
 * service runs next. OK moves on to the camera log, but only for a verified camera. A lost
 * connection reconnects, a concurrent request retries this same action, and any other status moves
 * on to printer info. Each follow-up is posted to the main looper after 200 ms.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass.ActionType
import android.os.Handler
import android.os.Looper
import com.elsadex.bluetooth.IInstaxServiceObjectCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.camera.InstaxAdditionalCameraInfo
import com.elsadex.bluetooth.task.camera.Camera41InfoAdditionalTask
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.util.CameraColorForLog

class AdditionalCameraInfoCallback(private val service: ECBluetoothServiceClass) :
    IInstaxServiceObjectCallback<InstaxAdditionalCameraInfo, Camera41InfoAdditionalTask> {

    override fun onProcessingErrorOccured() {
    }

    override fun onTaskStarted(task: Camera41InfoAdditionalTask) {
    }

    override fun onObjectReceived(model: InstaxAdditionalCameraInfo) {
        // Overwrites the shared colour each time a model arrives, so the last reply received wins.
        ECBluetoothServiceClass.Camera.cameraColour =
            CameraColorForLog.parse(model.colorVariant)
    }

    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
        when (status) {

            InstaxServiceStatus.OK -> {
                // For an unverified camera nothing further is scheduled from this callback.
                if (ECBluetoothServiceClass.Camera.isVerified) {
                    service.action = ActionType.CAMERA_LOG
                    service.doAction()
                }
            }

            InstaxServiceStatus.CONNECTION_LOSE -> {
                service.onConnectionLossOccurred()
                // Connection-loss handling runs at once, while the AUTO_CONNECT action is started
                // 200 ms later on the main thread.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        service.action = ActionType.AUTO_CONNECT
                        service.doAction()
                    },
                    200
                )
            }
            InstaxServiceStatus.CONCURRENT_REQUEST -> {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        // Re-runs this same request, so repeated concurrent-request replies keep
                        // retrying every 200 ms.
                        service.action = ActionType.ADDITIONAL_CAMERA_INFO
                        service.doAction()
                    },
                    200
                )
            }
            else -> {
                InstaxServiceStatus.OK
                // Every other status, errors included, skips the camera log and continues with
                // printer info.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        service.action = ActionType.PRINTER_INFO
                        service.doAction()
                    },
                    200
                )
            }

        }

    }
}
