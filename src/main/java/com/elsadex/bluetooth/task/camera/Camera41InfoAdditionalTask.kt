/*
 * Fetches additional camera color information with one request and reports it back. start() resets
 * status and state, notifies the callback, and doAction() sends an AdditionalCameraInfoRequest
 * through the listener. processResponse() parses the reply, stores the color data in cameraInfo,
 * sets state to COMPLETED and calls doAction() again, which delivers the result and finishes the
 * task. Connection loss, write timeout and bad replies all go through errorOccured(), which forces
 * COMPLETED so the next doAction() ends the task instead of sending another request.
 */
package com.elsadex.bluetooth.task.camera

import com.elsadex.bluetooth.IInstaxServiceObjectCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.data.request.camera.AdditionalCameraInfoRequest
import com.elsadex.bluetooth.data.response.camera.AdditionalCameraInfoResponse
import com.elsadex.bluetooth.models.camera.InstaxAdditionalCameraInfo
import com.elsadex.bluetooth.task.BaseTask
import com.elsadex.bluetooth.task.EncoderHelpers
import com.elsadex.bluetooth.task.ITaskListner
import com.elsadex.bluetooth.task.TaskType
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID

import com.elsadex.bluetooth.task.VoltageColorCommand

import java.io.IOException

class Camera41InfoAdditionalTask(
    listener: ITaskListner,
    val callback: IInstaxServiceObjectCallback<InstaxAdditionalCameraInfo, Camera41InfoAdditionalTask>
) : BaseTask(
    TaskType.CAMERA_INFO_ADDITIONAL, listener
) {
    /**
     * Step of the exchange; only COLOR_INFO and COMPLETED cause work in doAction().
     */
    private var state: VoltageColorCommand = VoltageColorCommand.COLOR_INFO

    /**
     * Collects the parsed reply through setColorInfo and is handed to the callback on success.
     */
    private var cameraInfo = InstaxAdditionalCameraInfo()

    private fun doAction() {
        when (state) {
            VoltageColorCommand.COLOR_INFO -> {
                getCameraColorInfoRequest()
            }

            VoltageColorCommand.COMPLETED -> {
                // listener.onTaskFinished runs in both cases, so the task always ends here, but
                // cameraInfo is passed on only while status is still OK.
                if (status == InstaxServiceStatus.OK) {
                    callback.onObjectReceived(cameraInfo)
                }
                listener.onTaskFinished(status, resultCode)
            }

            else -> {}
        }
    }

    private fun getCameraColorInfoRequest() {
        val request = AdditionalCameraInfoRequest()
        listener.executeRequest(request)
    }

    override fun errorOccured(
        code: InstaxServiceStatus,
        instaxStatus: ResultCode?,
        errorReason: String?
    ) {
        // Set before calling super so the doAction() each caller runs next takes the completion
        // branch.
        state = VoltageColorCommand.COMPLETED
        super.errorOccured(code, instaxStatus, errorReason)
    }

    override fun onConnectionLose() {
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
        doAction()
    }

    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        val response: Response = EncoderHelpers.parseResponse("byteArray", byteArray, byteArray)
        if (response.status == InstaxServiceStatus.OK) {
            // A reply with any service id other than ADDITIONAL_CAMERA_INFO is an error, and its
            // id goes into the reason text.
            when (response.serviceId) {
                SID.ADDITIONAL_CAMERA_INFO -> {
                    val res = AdditionalCameraInfoResponse(byteArray)
                    if (res.status == InstaxServiceStatus.OK) {
                        cameraInfo.setColorInfo(res)
                        state = VoltageColorCommand.COMPLETED
                    } else {
                        errorOccured(
                            InstaxServiceStatus.INSTAX_ERROR,
                            res.resultCode,
                            res.errorReason
                        )
                    }
                }

                else -> {
                    errorOccured(
                        InstaxServiceStatus.INSTAX_ERROR,
                        null,
                        "Current state: $state received sid: ${response.serviceId}"
                    )
                }
            }
        } else {
            errorOccured(InstaxServiceStatus.INVALID_RESPONSE, response.resultCode, response.errorReason)
        }
        // Runs on every branch; success and every error path have set state to COMPLETED, so this
        // call finishes the task.
        doAction()
    }

    override fun start() {
        super.start()
        // Status is set after super.start() so the completion check in doAction() starts from OK.
        status = InstaxServiceStatus.OK
        state = VoltageColorCommand.COLOR_INFO
        callback.onTaskStarted(this)
        doAction()
    }
}
