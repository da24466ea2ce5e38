/*
 * Sends the power-off and reprint flags to the device in one request and finishes on the reply.
 * start sets status to OK and state to UPDATE_DEVICE_SETTINGS, then doAction sends the request.
 * processResponse treats an AXIS_ACTION_SETTINGS reply as success and anything else as an error,
 * and both paths reach COMPLETED before doAction reports to the listener.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.request.DeviceSettingsRequest
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import java.io.IOException

internal class DeviceSettingsTask(
    val isPowerOffEnabled: Boolean,
    val isReprintEnabled: Boolean,
    listener: ITaskListner,
    val callback: IInstaxServiceCallback
) : BaseTask(TaskType.CHANGE_DEVICE_SETTINGS, listener) {
    /**
     * Moves only from UPDATE_DEVICE_SETTINGS to COMPLETED, either on a matching reply or through
     * errorOccured.
     */
    private var state = DeviceSettingsCommand.UPDATE_DEVICE_SETTINGS

    private fun doAction() {
        // Any other state does nothing.
        when (state) {
            DeviceSettingsCommand.UPDATE_DEVICE_SETTINGS -> setDeviceSettingRequest()
            DeviceSettingsCommand.COMPLETED -> {
                // The listener receives null as the result code, whatever the outcome.
                listener.onTaskFinished(status, null)
            }

            else -> {}
        }
    }

    private fun setDeviceSettingRequest() {
        // Both flags are sent together in one request.
        val request = DeviceSettingsRequest(
            isPowerOffEnabled,
            isReprintEnabled
        )
        listener.executeRequest(request)
    }

    override fun errorOccured(
        code: InstaxServiceStatus,
        instaxStatus: ResultCode?,
        errorReason: String?
    ) {
        // COMPLETED is set first so the doAction that follows finishes the task instead of
        // resending.
        state = DeviceSettingsCommand.COMPLETED
        super.errorOccured(code, instaxStatus, errorReason)
    }

    override fun onConnectionLose() {
        // The failure is recorded and the task finishes without waiting for a reply.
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
                    // Success is judged by the service id alone; the payload is not inspected.
                    SID.AXIS_ACTION_SETTINGS -> {
                        state = DeviceSettingsCommand.COMPLETED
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

        // Called for every reply, so the task ends after the single exchange.
        doAction()
    }

    override fun start() {
        super.start()
        // Clears an earlier error before sending the request.
        status = InstaxServiceStatus.OK
        state = DeviceSettingsCommand.UPDATE_DEVICE_SETTINGS
        doAction()
    }
}
