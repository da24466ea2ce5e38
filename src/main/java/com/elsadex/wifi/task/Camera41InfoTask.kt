/*
 * Reads a camera's function info and then its history info in two request–reply rounds, copying
 * the history's total shot count into the function info. start resets status and state and sends
 * the first request. Each reply given to processResponse either advances state or, on any failure,
 * forces COMPLETED through the overridden errorOccured. Every path ends in doAction, which sends
 * the request for the current state or, once COMPLETED, passes the info to callback only when
 * status is OK and then calls listener.onTaskFinished.
 */
package com.elsadex.wifi.task

import com.elsadex.wifi.IInstaxServiceObjectCallback
import com.elsadex.wifi.ITaskListener
import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.SID
import com.elsadex.wifi.enums.SupportFunctionInfoType
import com.elsadex.wifi.enums.WifiResultCode
import com.elsadex.wifi.models.InstaxCamera41Info
import com.elsadex.wifi.models.InstaxCameraInfo
import com.elsadex.wifi.request.SupportFunctionInfoRequest
import com.elsadex.wifi.response.SupportFunctionInfoResponse

import java.io.IOException

class Camera41InfoTask(listener: ITaskListener, val callback: IInstaxServiceObjectCallback<InstaxCamera41Info, Camera41InfoTask>) : BaseTask(TaskType.CAMERA_INFO, listener) {
    private var state: CameraStatusStep = CameraStatusStep.CAMERA_STATUS
    /**
     * The first reply's camera41Info replaces this object entirely; if that is null, the default
     * object stays and only totalShootNum may be filled in.
     */
    private var cameraInfo: InstaxCamera41Info = InstaxCamera41Info()

    private fun doAction() {
        when (state) {
            CameraStatusStep.CAMERA_STATUS -> getCameraStatusRequest()
            CameraStatusStep.CAMERA_HISTORY -> getCameraHistoryRequest()
            CameraStatusStep.COMPLETED -> {
                if (status == InstaxWifiServiceStatus.OK) {
                    callback.onObjectReceived(cameraInfo)
                }
                // Runs whether or not status is OK, so the listener always learns the task ended,
                // with the failing status if there was one.
                listener.onTaskFinished(status, null)
            }
            else -> {}
        }
    }

    @Throws(IOException::class)
    private fun processSupportFunctionInfo(byteArray: ByteArray) {
        // The bytes are parsed again as the more specific type; the outer Response only confirmed
        // the status and service id.
        val response = SupportFunctionInfoResponse(byteArray)
        if (response.status == InstaxWifiServiceStatus.OK) {
            if (response.type == SupportFunctionInfoType.CAMERA_FUNCTION_INFO) {
                val camera41Info: InstaxCamera41Info? = response.camera41Info
                if (camera41Info != null) {
                    cameraInfo = camera41Info
                }
                // The state advances even when camera41Info is null, so a missing payload does not
                // stall the sequence.
                state = CameraStatusStep.CAMERA_HISTORY
            } else if (response.type == SupportFunctionInfoType.CAMERA_HISTORY_INFO) {
                val historyInfo: InstaxCameraInfo? = response.cameraInfo
                if (historyInfo != null) {
                    cameraInfo.totalShootNum = historyInfo.totalShootNum
                }
                state = CameraStatusStep.COMPLETED
            } else {
                errorOccured(InstaxWifiServiceStatus.INVALID_RESPONSE, null, "Current state: $state received sid: ${response.serviceId}")
            }
        } else {
            errorOccured(response.status, response.resultCode, response.errorReason)
        }
    }

    private fun getCameraHistoryRequest() {
        val request = SupportFunctionInfoRequest(SupportFunctionInfoType.CAMERA_HISTORY_INFO)
        listener.executeRequest(request)
    }

    override fun errorOccured(code: InstaxWifiServiceStatus, instaxStatus: WifiResultCode?, errorReason: String?) {
        // Setting COMPLETED first means the doAction that callers run next finishes the task
        // instead of sending another request.
        state = CameraStatusStep.COMPLETED
        super.errorOccured(code, instaxStatus, errorReason)
    }

    override fun onConnectionLose() {
        errorOccured(InstaxWifiServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxWifiServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }

    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        val response = Response(byteArray)
        if (response.status == InstaxWifiServiceStatus.OK) {
            when (response.serviceId) {
                SID.SUPPORT_FUNCTION_INFO -> processSupportFunctionInfo(byteArray)
                else -> errorOccured(InstaxWifiServiceStatus.INVALID_RESPONSE, null, "Current state: $state received sid: ${response.serviceId}")
            }
        } else {
            errorOccured(response.status, response.resultCode, response.errorReason)
        }
        // Runs after success and failure alike. After a CAMERA_FUNCTION_INFO reply, state is
        // CAMERA_HISTORY and this sends the history request; after any error, state is COMPLETED
        // and the task finishes.
        doAction()
    }

    override fun start() {
        super.start()
        // Reset here so that a task started again after a failure does not report the old error.
        status = InstaxWifiServiceStatus.OK
        state = CameraStatusStep.CAMERA_STATUS
        doAction()
    }
}
