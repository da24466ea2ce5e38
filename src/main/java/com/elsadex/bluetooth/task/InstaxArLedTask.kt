/*
 * Sends one request that sets an AR LED vibration on/off flag and frequency, then waits for the
 * device's reply and reports the outcome to the listener. start() resets state and status and
 * calls doAction(), which sends the request while in UPDATE_AR_VIBRATION_SETTINGS.
 * processResponse() and the connection-loss and timeout hooks each move state to COMPLETED, either
 * directly or through errorOccured(), and then call doAction() again. That second call passes the
 * parsed SwIntelligence to arInfoCallback only when status is OK, then always calls
 * onTaskFinished.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceObjectCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.InstaxServiceStatus.CONNECTION_LOSE
import com.elsadex.bluetooth.InstaxServiceStatus.INVALID_RESPONSE
import com.elsadex.bluetooth.InstaxServiceStatus.OK
import com.elsadex.bluetooth.InstaxServiceStatus.OPERATION_TIMEOUT
import com.elsadex.bluetooth.data.request.ArLedVibrationSetRequest
import com.elsadex.bluetooth.data.response.ArLedVibrationSetResponse
import com.elsadex.bluetooth.models.SwIntelligence
import com.elsadex.bluetooth.task.ArVibrationCommand.COMPLETED
import com.elsadex.bluetooth.task.ArVibrationCommand.UPDATE_AR_VIBRATION_SETTINGS
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID.AR_LED_VIBRARTION_SETTING

import java.io.IOException

class InstaxArLedTask(listener: ITaskListner, private val isTurnedOn: Boolean, private val vibrationFrequency: Byte, arInfoCallback: IInstaxServiceObjectCallback<SwIntelligence, InstaxArLedTask>) : BaseTask(TaskType.AR_LED_SETTINGS, listener) {
    private var state: ArVibrationCommand
    private var swIntelligence: SwIntelligence
    private val arInfoCallback: IInstaxServiceObjectCallback<SwIntelligence, InstaxArLedTask>

    init {
        state = UPDATE_AR_VIBRATION_SETTINGS
        // Holds an initial value until a successful reply replaces it; it is passed on only when
        // status is OK.
        swIntelligence = SwIntelligence(0)
        this.arInfoCallback = arInfoCallback
    }

    /**
     * A two-step state machine: the first call sends the request, and a call in COMPLETED finishes
     * the task.
     */
    private fun doAction() {
        when (state) {
            UPDATE_AR_VIBRATION_SETTINGS -> setArVibrationRequest()
            COMPLETED -> {
                if (status === OK) arInfoCallback.onObjectReceived(swIntelligence)
                listener.onTaskFinished(status, resultCode)
            }
            else -> {}
        }
    }

    private fun setArVibrationRequest() {
        val request = ArLedVibrationSetRequest(isTurnedOn, vibrationFrequency)
        listener.executeRequest(request)
    }

    override fun errorOccured(code: InstaxServiceStatus, instaxStatus: ResultCode?, errorReason: String?) {
        // State is set before the base handling so the doAction() that follows ends the task
        // instead of sending the request again.
        state = COMPLETED
        super.errorOccured(code, instaxStatus, errorReason)
    }

    override fun onConnectionLose() {
        errorOccured(CONNECTION_LOSE, null, null)
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(OPERATION_TIMEOUT, null, null)
        doAction()
    }

    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        val response = EncoderHelpers.parseResponse("byteArray", byteArray, byteArray)
        if (response.status == OK) {
            when (response.serviceId) {
                AR_LED_VIBRARTION_SETTING -> {
                    val vibrationSetResponse = ArLedVibrationSetResponse(byteArray)
                    if (vibrationSetResponse.status == OK) {
                        // Assumes a reply with OK status carries a SwIntelligence; a null here
                        // throws NullPointerException.
                        swIntelligence = vibrationSetResponse.swIntelligence!!
                        state = COMPLETED
                    } else {
                        errorOccured(INVALID_RESPONSE, vibrationSetResponse.resultCode, vibrationSetResponse.errorReason)
                    }
                }
                else -> errorOccured(INVALID_RESPONSE, null, "Current state: $state received sid: " + response.serviceId)
            }
        } else {
            errorOccured(response.status, response.resultCode, response.errorReason)
        }
        // Every branch above leaves state at COMPLETED, so this call always finishes the task
        // after one reply.
        doAction()
    }

    override fun start() {
        super.start()
        // Each run starts at OK, so only this run's outcome decides whether the callback fires.
        status = OK
        state = UPDATE_AR_VIBRATION_SETTINGS
        doAction()
    }
}
