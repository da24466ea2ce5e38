/*
 * Sends one LED pattern request with separate left and right colour lists to the device, then
 * reports the outcome to the task listener. start resets status and state, and doAction builds a
 * ColorSettingsDoubleRequest from the constructor values and hands it to listener.executeRequest.
 * The reply comes back through processResponse, which accepts only an OK status carrying the
 * LED_PATTERN_SETTINGS_DOUBLE service id. Any other reply, a lost connection or a write timeout
 * goes through errorOccured. Each of these paths leaves state at COMPLETED, so the doAction call
 * that ends it calls listener.onTaskFinished with the current status and resultCode.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.data.request.ColorSettingsDoubleRequest
import com.elsadex.bluetooth.util.LedPatternMode
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import java.io.IOException

internal class SetColorDoubleTask(
    val patternMode: LedPatternMode,
    val timeInMillisecond: Int,
    val repeat: Int,
    val rgb24LeftPatterns: ArrayList<Int>,
    val rgb24RightPatterns: ArrayList<Int>,
    listener: ITaskListner,
    val callback: IInstaxServiceCallback
) : BaseTask(TaskType.SET_COLOR, listener) {

    /**
     * Selects what doAction does: UPDATE_COLOR sends the request, COMPLETED reports the finish.
     */
    private var state: SetColorDoubleCommand = SetColorDoubleCommand.UPDATE_COLOR

    private fun doAction() {
        when (state) {
            SetColorDoubleCommand.UPDATE_COLOR -> {
                setColorRequest()
            }

            SetColorDoubleCommand.COMPLETED -> {
                listener.onTaskFinished(status, resultCode)
            }

            else -> {}
        }
    }

    private fun setColorRequest() {
        val request = ColorSettingsDoubleRequest(
            patternMode,
            timeInMillisecond,
            repeat,
            rgb24LeftPatterns,
            rgb24RightPatterns
        )
        listener.executeRequest(request)
    }

    /**
     * State is set before delegating so that the doAction call each caller makes next finishes the
     * task instead of sending the request again.
     */
    override fun errorOccured(
        code: InstaxServiceStatus,
        instaxStatus: ResultCode?,
        errorReason: String?
    ) {
        state = SetColorDoubleCommand.COMPLETED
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
            when (response.serviceId) {
                SID.LED_PATTERN_SETTINGS_DOUBLE -> {
                    state = SetColorDoubleCommand.COMPLETED
                }

                else -> {
                    // The message is built before errorOccured changes state, so it names the
                    // state the reply arrived in, normally UPDATE_COLOR.
                    errorOccured(
                        InstaxServiceStatus.INVALID_RESPONSE,
                        null,
                        "Current state: $state received sid: ${response.serviceId}"
                    )
                }
            }
        } else {
            errorOccured(
                response.status,
                response.resultCode,
                response.errorReason
            )
        }

        doAction()
    }

    override fun start() {
        super.start()
        // Set after super.start, so the finish report carries OK unless an error path replaces it.
        status = InstaxServiceStatus.OK
        state = SetColorDoubleCommand.UPDATE_COLOR
        doAction()
    }
}
