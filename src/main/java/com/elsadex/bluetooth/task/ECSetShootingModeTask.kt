/*
 * Sends a camera shooting-mode setting request and finishes the task once the matching response
 * arrives or an error ends it. processResponse sets the state and doAction acts on it.
 * SHOOTING_MODE_SETTING sends the request again, and COMPLETED reports status and resultCodeValue
 * to the listener. Errors other than a lost connection are also reported directly to taskListener.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.data.request.CameraShootingModeSettingRequest
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.ShootingMode

import java.io.IOException

/**
 * Task for setting the camera shooting mode.
 */
internal class ECSetShootingModeTask(private var shootingMode: ShootingMode, private val taskListener: IInstaxServiceCallback, listener: ITaskListner) :
    BaseTask(TaskType.EC_LIVE_VIEW, listener) {

    /**
     * Result code of the last error, passed to onTaskFinished; stays null when the task completes
     * without an error.
     */
    private var resultCodeValue: ResultCode? = null
    private var state = ShootingModeCommand.SHOOTING_MODE_SETTING


    override fun start() {
        super.start()
        state = ShootingModeCommand.SHOOTING_MODE_SETTING
        doAction()
    }

    private fun doAction() {
        when (state) {
            ShootingModeCommand.SHOOTING_MODE_SETTING -> getCameraShootingModeSettingRequest()
            ShootingModeCommand.COMPLETED             -> listener.onTaskFinished(status, resultCodeValue)
            else                                      -> {
            }
        }
    }

    private fun getCameraShootingModeSettingRequest() {
        val request = CameraShootingModeSettingRequest(2, shootingMode)
        listener.executeRequest(request)
    }

    override fun errorOccured(code: InstaxServiceStatus, instaxStatus: ResultCode?, errorReason: String?) {
        resultCodeValue = instaxStatus
        // On a lost connection taskListener is not called; the task only moves to COMPLETED so
        // doAction reports to the listener.
        if (code != InstaxServiceStatus.CONNECTION_LOSE) {
            taskListener.onCompleted(code, instaxStatus)
        } else {
            state = ShootingModeCommand.COMPLETED
        }
        super.errorOccured(code, instaxStatus, errorReason)
    }

    override fun onConnectionLose() {
        errorOccured(InstaxServiceStatus.CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxServiceStatus.OPERATION_TIMEOUT, null, null)
        // errorOccured leaves the state alone for a timeout, so it is set here to finish the task.
        state = ShootingModeCommand.COMPLETED
        doAction()
    }

    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        val response: Response = EncoderHelpers.parseResponse("byteArray", byteArray, byteArray)
        // A camera-busy result is not treated as an error; it falls through to the service-ID
        // check below.
        if (response.status != InstaxServiceStatus.OK && response.resultCode != ResultCode.CAMERA_BUSY) {
            // The state moves to COMPLETED, so the doAction below finishes the task.
            errorOccured(InstaxServiceStatus.INSTAX_ERROR, response.resultCode, response.errorReason)
            state = ShootingModeCommand.COMPLETED
        } else {
            when (response.serviceId) {
                SID.LIVE_VIEW_SHOOTING_MODE -> {
                    // A non-OK task status or any other service ID leaves the state unchanged, so
                    // doAction acts on the same state again.
                    if (status == InstaxServiceStatus.OK) {
                        state = ShootingModeCommand.COMPLETED
                    }
                }
                else                        -> {
                }
            }
        }
        doAction()
    }
}
