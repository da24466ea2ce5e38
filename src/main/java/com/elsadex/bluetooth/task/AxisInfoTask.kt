/*
 * Reads the device's axis information with one XYZ_AXIS_INFO request and reports it once. start
 * resets status and state and sends the request. processResponse first checks the common reply
 * header and service id, then parses the full reply into AxisInfoResponse. Every failure goes
 * through errorOccured, which forces COMPLETED: a bad header, an unexpected service id, a failed
 * body status, a lost connection or a write timeout. Each path then calls doAction, which gives
 * axisInfo to callback only while status is still OK and always reports onTaskFinished.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceObjectCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.data.response.AxisInfoResponse
import com.elsadex.bluetooth.models.InstaxAxisInfo
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import java.io.IOException

class AxisInfoTask constructor(
    listener: ITaskListner,
    val callback: IInstaxServiceObjectCallback<InstaxAxisInfo, AxisInfoTask>
) :
    BaseTask(TaskType.AXIS_INFO, listener) {

    private var state: AxisInfoCommand = AxisInfoCommand.AXIS_INFO
    /**
     * Filled in place by setData, and this same instance is passed to the callback.
     */
    private var axisInfo: InstaxAxisInfo = InstaxAxisInfo()

    private fun doAction() {
        when (state) {
            AxisInfoCommand.AXIS_INFO -> {
                getAxisInfoRequest()
            }

            AxisInfoCommand.COMPLETED -> {
                if (status == InstaxServiceStatus.OK) {
                    callback.onObjectReceived(axisInfo)
                }

                // The finish report carries the result code that errorOccured stored, if any.
                listener.onTaskFinished(status, resultCode)
            }
        }
    }

    private fun getAxisInfoRequest() {
        val request = Request(SID.XYZ_AXIS_INFO)
        listener.executeRequest(request)
    }

    @Throws(IOException::class)
    private fun processAxisInfo(byteArray: ByteArray) {

        val response = AxisInfoResponse(byteArray)
        // A reply whose header passed can still carry a failed status in its body. That case is
        // reported as INVALID_RESPONSE together with the body's result code and reason.
        if (response.status == InstaxServiceStatus.OK) {

            axisInfo.setData(response)
            state = AxisInfoCommand.COMPLETED
        } else {

            errorOccured(InstaxServiceStatus.INVALID_RESPONSE, response.resultCode, response.errorReason)
        }
    }

    override fun errorOccured(code: InstaxServiceStatus, instaxStatus: ResultCode?, errorReason: String?) {
        // Forcing COMPLETED here means doAction never sends the request again after an error.
        state = AxisInfoCommand.COMPLETED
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

        val parsedResponse = EncoderHelpers.parseResponse("byteArray", byteArray, byteArray)
        if (parsedResponse.status == InstaxServiceStatus.OK) {
            val serviceId = parsedResponse.serviceId
            when (serviceId) {
                SID.XYZ_AXIS_INFO -> {

                    processAxisInfo(byteArray)
                }
                else -> {

                    errorOccured(
                        InstaxServiceStatus.INVALID_RESPONSE,
                        null,
                        "Current state: $state received sid: ${parsedResponse.serviceId}",
                    )
                }
            }
        } else {

            errorOccured(parsedResponse.status, parsedResponse.resultCode, parsedResponse.errorReason)
        }

        // Each branch above has already set COMPLETED, so one reply always ends the task.
        doAction()
    }

    override fun start() {
        super.start()

        status = InstaxServiceStatus.OK

        state = AxisInfoCommand.AXIS_INFO
        doAction()
    }
}
