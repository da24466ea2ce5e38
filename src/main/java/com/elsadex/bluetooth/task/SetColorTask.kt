/*
 * Sends one single-list LED pattern request to the device and tells the task listener when it is
 * done. start sets status to OK and state to UPDATE_COLOR, and doAction wraps the mode, time,
 * repeat count and colour list in a ColorSettingsRequest for listener.executeRequest.
 * processResponse treats only an OK reply with the LED_PATTERN_SETTINGS service id as success. A
 * wrong service id, an error status, a lost connection or a write timeout is routed through
 * errorOccured instead. Either way the task ends with listener.onTaskFinished(status, resultCode).
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.data.request.ColorSettingsRequest
import com.elsadex.bluetooth.util.LedPatternMode
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import java.io.IOException

internal class SetColorTask(
    val patternMode: LedPatternMode,
    val timeInMillisecond: Int,
    val repeat: Int,
    val rgb24Patterns: ArrayList<Int>,
    listener: ITaskListner,
    val callback: IInstaxServiceCallback
) : BaseTask(TaskType.SET_COLOR, listener) {

    /**
     * UPDATE_COLOR means the request has yet to be sent; COMPLETED means the next doAction reports
     * the finish.
     */
    private var state: SetColorCommand = SetColorCommand.UPDATE_COLOR

    private fun doAction() {
        when (state) {
            SetColorCommand.UPDATE_COLOR -> {
                setColorRequest()
            }

            SetColorCommand.COMPLETED -> {
                listener.onTaskFinished(status, resultCode)
            }

            else -> {}
        }
    }

    private fun setColorRequest() {
        val request = ColorSettingsRequest(
            patternMode,
            timeInMillisecond,
            repeat,
            rgb24Patterns
        )
        listener.executeRequest(request)
    }

    /**
     * Moves to COMPLETED first; otherwise the doAction that follows in onConnectionLose,
     * onWriteTimeOut or processResponse would resend the request.
     */
    override fun errorOccured(
        code: InstaxServiceStatus,
        instaxStatus: ResultCode?,
        errorReason: String?
    ) {
        state = SetColorCommand.COMPLETED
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
                SID.LED_PATTERN_SETTINGS -> {
                    state = SetColorCommand.COMPLETED
                }

                else -> {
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

        // Reached on every branch above, and each leaves state at COMPLETED, so this call always
        // reports the finish here.
        doAction()
    }

    override fun start() {
        super.start()
        status = InstaxServiceStatus.OK
        state = SetColorCommand.UPDATE_COLOR
        doAction()
    }
}
