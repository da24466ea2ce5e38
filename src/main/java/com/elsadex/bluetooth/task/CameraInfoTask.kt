/*
 * Gathers camera information in two requests and passes the result to the callback. start sets
 * status to OK and state to CAMERA_STATUS, and doAction sends the request for that step.
 * processResponse checks each reply's header, lets processSupportFunctionInfo move the state
 * forward, and then calls doAction. The function-info reply gives the base InstaxCameraInfo and
 * the history reply adds its total shoot count. A bad reply, a lost connection or a timeout sets
 * COMPLETED through errorOccured, and doAction then tells the listener.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceObjectCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.request.SupportFunctionInfoRequest
import com.elsadex.bluetooth.data.response.SupportFunctionInfoResponse
import com.elsadex.bluetooth.models.InstaxCameraInfo
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.SupportFunctionInfoType
import java.io.IOException

class CameraInfoTask(
    val instaxInfo: InstaxInfo,
    listener: ITaskListner,
    val callback: IInstaxServiceObjectCallback<InstaxCameraInfo, CameraInfoTask>
) : BaseTask(TaskType.CAMERA_INFO, listener) {
    /**
     * Current step; only start, processSupportFunctionInfo and errorOccured change it.
     */
    private var state = CameraInfoCommand.CAMERA_STATUS
    /**
     * Accumulated result: the first reply replaces it and the second reply updates its
     * totalShootNum.
     */
    private var cameraInfo = InstaxCameraInfo()

    private fun doAction() {
        // Each non-final state sends exactly one request and returns; the next step comes from
        // processResponse.
        when (state) {
            CameraInfoCommand.CAMERA_STATUS -> getCameraStatusRequest()
            CameraInfoCommand.CAMERA_HISTORY -> getCameraHistoryRequest()
            CameraInfoCommand.COMPLETED -> {
                // The info goes to the callback only when status is OK; onTaskFinished runs in
                // both cases.
                if (status == InstaxServiceStatus.OK) {
                    callback.onObjectReceived(cameraInfo)
                }
                listener.onTaskFinished(status, null)
            }
        }
    }

    private fun getCameraHistoryRequest() {
        val request = SupportFunctionInfoRequest(SupportFunctionInfoType.CAMERA_HISTORY_INFO)
        listener.executeRequest(request)
    }

    @Throws(IOException::class)
    private fun processSupportFunctionInfo(byteArray: ByteArray) {
        // Decodes the full payload with instaxInfo; the branch depends on the reply type, not on
        // the state field.
        val response = SupportFunctionInfoResponse(byteArray, instaxInfo)
        if (response.status == InstaxServiceStatus.OK) {
            if (response.type == SupportFunctionInfoType.CAMERA_FUNCTION_INFO) {
                // When cameraInfo is absent, the previous object is kept and the task still moves
                // to the history step.
                response.cameraInfo?.let {
                    cameraInfo = it
                }
                state = CameraInfoCommand.CAMERA_HISTORY
            } else if (response.type == SupportFunctionInfoType.CAMERA_HISTORY_INFO) {
                // Keeps the first-step fields and takes only the count. A reply with totalShootNum
                // 35 sets cameraInfo.totalShootNum to 35.
                response.cameraInfo?.let {
                    cameraInfo.totalShootNum = it.totalShootNum
                }
                state = CameraInfoCommand.COMPLETED
            } else {
                // Other types end the task as an invalid response.
                errorOccured(
                    InstaxServiceStatus.INVALID_RESPONSE,
                    null,
                    "Current state: $state received sid: ${response.serviceId}"
                )
            }
        } else {
            errorOccured(response.status, response.resultCode, response.errorReason)
        }
    }

    override fun errorOccured(
        code: InstaxServiceStatus,
        instaxStatus: ResultCode?,
        errorReason: String?
    ) {
        // Marking COMPLETED first means the doAction that follows reports the finish rather than
        // sending a further request.
        state = CameraInfoCommand.COMPLETED
        super.errorOccured(code, instaxStatus, errorReason)
    }

    override fun onConnectionLose() {
        // With no reply coming, the task records CONNECTION_LOSE and finishes immediately.
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }

    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        // The header is checked first; the payload is decoded in detail only for
        // SUPPORT_FUNCTION_INFO.
        val response = EncoderHelpers.parseResponse("byteArray", byteArray, byteArray)
        when (response.status) {
            InstaxServiceStatus.OK -> {
                when (response.serviceId) {
                    SID.SUPPORT_FUNCTION_INFO -> {
                        processSupportFunctionInfo(byteArray)
                    }

                    else -> {
                        errorOccured(
                            InstaxServiceStatus.INVALID_RESPONSE,
                            null,
                            "Current state: $state received sid: ${response.serviceId}"
                        )
                    }
                }
            }

            else -> {
                errorOccured(response.status, response.resultCode, response.errorReason)
            }
        }

        // Reached on success and on error alike, so the next request goes out or the task
        // finishes.
        doAction()
    }

    override fun start() {
        super.start()
        // Clears any earlier error before the first request.
        status = InstaxServiceStatus.OK
        state = CameraInfoCommand.CAMERA_STATUS
        doAction()
    }
}
