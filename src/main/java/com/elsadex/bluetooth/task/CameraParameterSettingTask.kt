/*
 * Sends one parameter-write request carrying the auto-transfer flag and finishes when the camera
 * answers. start resets status and state to SET_PARAMETER and calls doAction, which sends the
 * request. processResponse sets COMPLETED on a PARAMETER_RW reply, or through errorOccured on any
 * other reply or a failed status, and then calls doAction, which reports to the listener.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.request.CameraParameterSettingRequest
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import java.io.IOException

/**
 * Used to set camera parameters
 */
internal class CameraParameterSettingTask(
    private val isAutoTransferEnabled: Boolean,
    listener: ITaskListner,
    val callback: IInstaxServiceCallback
) : BaseTask(TaskType.CAMERA_PARAMETER_SETTING, listener) {
    /**
     * Either SET_PARAMETER, which sends the request, or COMPLETED, which ends the task.
     */
    private var state = SetParameterCommand.SET_PARAMETER

    override fun errorOccured(
        code: InstaxServiceStatus,
        instaxStatus: ResultCode?,
        errorReason: String?
    ) {
        // Setting COMPLETED here makes the caller's following doAction report the finish.
        state = SetParameterCommand.COMPLETED
        super.errorOccured(code, instaxStatus, errorReason)
    }

    private fun doAction() {
        // Any other state does nothing, so neither a request nor a report is sent.
        when (state) {
            SetParameterCommand.SET_PARAMETER -> getCameraParameterSettingRequest()
            SetParameterCommand.COMPLETED -> {
                // Passes resultCode to the listener rather than null.
                listener.onTaskFinished(status, resultCode)
            }

            else -> {}
        }
    }

    private fun getCameraParameterSettingRequest() {
        // The two leading bytes are fixed for every call; only isAutoTransferEnabled varies.
        val request = CameraParameterSettingRequest(
            0x1C.toByte(),
            0x02.toByte(),
            isAutoTransferEnabled
        )
        listener.executeRequest(request)
    }

    override fun onConnectionLose() {
        // No answer will come, so the failure is recorded and the task ends at once.
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }

    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        val response = EncoderHelpers.parseResponse("byteArray", byteArray, byteArray)
        when (response.status) {
            InstaxServiceStatus.OK -> {
                when (response.serviceId) {
                    // Any reply with this service id counts as success; its payload is not read
                    // further.
                    SID.PARAMETER_RW -> {
                        state =
                            SetParameterCommand.COMPLETED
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

        // Runs after every reply, so a reply always leads to the listener being told of the
        // finish.
        doAction()
    }

    override fun start() {
        super.start()
        // Resets status so that a rerun starts clean.
        status = InstaxServiceStatus.OK
        state = SetParameterCommand.SET_PARAMETER
        doAction()
    }
}
