/*
 * Runs a two-step exchange that collects camera information and hands it to the callback. start
 * resets status and state, then calls doAction, which sends the request for the current state.
 * Each reply goes through processResponse, which updates state and calls doAction again. The
 * function-info reply supplies the base info and moves to the history step, and the history reply
 * adds totalShootNum and moves to COMPLETED. Errors, a lost connection or a write timeout also set
 * COMPLETED through errorOccured, so the next doAction reports to the listener.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceObjectCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.request.SupportFunctionInfoRequest
import com.elsadex.bluetooth.data.response.SupportFunctionInfoResponse
import com.elsadex.bluetooth.models.InstaxCamera41Info
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.SupportFunctionInfoType
import java.io.IOException

/**
 * Used to retrieve camera information, including the total shoot count from the camera history
 */
class Camera41InfoTask(
    val instaxInfo: InstaxInfo,
    listener: ITaskListner,
    val callback: IInstaxServiceObjectCallback<InstaxCamera41Info, Camera41InfoTask>
) : BaseTask(TaskType.CAMERA_INFO, listener) {
    /**
     * Step that doAction acts on; processSupportFunctionInfo and errorOccured advance it, and
     * start resets it to the first step.
     */
    private var state = Camera41InfoCommand.CAMERA_STATUS
    /**
     * Result being built: the function-info reply replaces it, then the history reply fills in its
     * totalShootNum.
     */
    private var cameraInfo = InstaxCamera41Info()

    private fun doAction() {
        // In the first two states doAction sends one request and then waits for processResponse;
        // COMPLETED ends the task.
        when (state) {
            Camera41InfoCommand.CAMERA_STATUS -> getCameraStatusRequest()
            Camera41InfoCommand.CAMERA_HISTORY -> getCameraHistoryRequest()
            Camera41InfoCommand.COMPLETED -> {
                // The callback gets the info only while status is OK, but the listener is told of
                // the finish either way.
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
        // Decodes the same bytes again as a support-function reply using instaxInfo. The reply
        // type, not the current state, picks the branch.
        val response = SupportFunctionInfoResponse(byteArray, instaxInfo)
        if (response.status == InstaxServiceStatus.OK) {
            if (response.type == SupportFunctionInfoType.CAMERA_FUNCTION_INFO) {
                // If the reply has no camera41Info, the earlier cameraInfo is kept and the task
                // still moves on to the history step.
                response.camera41Info?.let {
                    cameraInfo = it
                }
                state = Camera41InfoCommand.CAMERA_HISTORY
            } else if (response.type == SupportFunctionInfoType.CAMERA_HISTORY_INFO) {
                // Only the shoot count is copied, so the first-step fields survive. For example, a
                // history reply with totalShootNum 120 leaves cameraInfo holding the first-step
                // fields plus 120.
                response.cameraInfo?.let {
                    cameraInfo.totalShootNum = it.totalShootNum
                }
                state = Camera41InfoCommand.COMPLETED
            } else {
                // Any other support-function type counts as an invalid reply and ends the task.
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
        // COMPLETED is set before delegating, so the caller's next doAction finishes the task
        // instead of sending another request.
        state = Camera41InfoCommand.COMPLETED
        super.errorOccured(code, instaxStatus, errorReason)
    }

    override fun onConnectionLose() {
        // No reply will arrive, so the failure is recorded and the task finishes at once.
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }

    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        // The header is parsed first to check status and service id before the full
        // support-function decode.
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

        // Runs after every outcome: it sends the next step's request, or reports completion once
        // state is COMPLETED.
        doAction()
    }

    override fun start() {
        super.start()
        // Status is reset so that a rerun does not inherit an earlier error.
        status = InstaxServiceStatus.OK
        state = Camera41InfoCommand.CAMERA_STATUS
        doAction()
    }
}
