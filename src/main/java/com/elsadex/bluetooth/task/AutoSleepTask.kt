/*
 * Sends one auto-sleep settings request for autoSleepInfo and finishes after a single reply or
 * failure. start resets status and state, then doAction sends the request through the listener.
 * Replies come in through processResponse, and failures through onConnectionLose or
 * onWriteTimeOut. Each of those paths ends in COMPLETED, so the doAction call that follows always
 * reports the finish. On success the reply is copied back into autoSleepInfo, and that same object
 * goes to callback before onTaskFinished.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceObjectCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.request.AutoSleepSettingsRequest
import com.elsadex.bluetooth.data.response.AutoSleepSettingsResponse
import com.elsadex.bluetooth.models.AutoSleepInfo
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import java.io.IOException

class AutoSleepTask constructor(
    val autoSleepInfo: AutoSleepInfo,
    listener: ITaskListner,
    val callback: IInstaxServiceObjectCallback<AutoSleepInfo, AutoSleepTask>
) :
    BaseTask(TaskType.AUTO_SLEEP_SETTING, listener) {

    /**
     * Two-step state machine: AUTO_SLEEP_SETTING_API means the request is still to be sent, and
     * COMPLETED means only reporting is left.
     */
    private var state: AutoSleepCommand = AutoSleepCommand.AUTO_SLEEP_SETTING_API

    private fun doAction() {
        when (state) {
            AutoSleepCommand.AUTO_SLEEP_SETTING_API -> {
                extendAutoSleepTimeRequest()
            }

            AutoSleepCommand.COMPLETED -> {
                // The callback is skipped after any error, but onTaskFinished is called in both
                // cases.
                if (status == InstaxServiceStatus.OK) {
                    callback.onObjectReceived(autoSleepInfo)
                }

                listener.onTaskFinished(status, resultCode)
            }
        }
    }

    private fun extendAutoSleepTimeRequest() {
        val request = AutoSleepSettingsRequest(autoSleepInfo)
        listener.executeRequest(request)
    }

    override fun errorOccured(code: InstaxServiceStatus, instaxStatus: ResultCode?, errorReason: String?) {
        // Moving to COMPLETED before the base call makes the next doAction report the failure
        // instead of sending the request again.
        state = AutoSleepCommand.COMPLETED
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
                SID.AUTO_SLEEP_SETTINGS -> {

                    val autoSleepSettingsResponse = AutoSleepSettingsResponse(byteArray)
                    // The reply is written into the caller's own settings object, so the caller
                    // sees the updated values as well as the callback.
                    autoSleepInfo.setData(autoSleepSettingsResponse)
                    state = AutoSleepCommand.COMPLETED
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
        // Runs after every branch above, and each branch has set COMPLETED, so a single reply
        // always ends the task.
        doAction()
    }

    override fun start() {
        super.start()

        status = InstaxServiceStatus.OK

        state = AutoSleepCommand.AUTO_SLEEP_SETTING_API
        doAction()
    }
}
