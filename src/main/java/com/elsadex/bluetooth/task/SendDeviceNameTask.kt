/*
 * Sends this device's name to the printer as one terminal-information request and reports the
 * outcome to the task listener. start sets the state to SEND_DEVICE_NAME and sends the request.
 * The reply, a connection loss or a write timeout each move the state to COMPLETED, after which
 * doAction calls onTaskFinished with the current status and result code.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxServiceCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.request.TerminalInformationRequest
import com.elsadex.bluetooth.util.ResultCode
import java.io.IOException

class SendDeviceNameTask (val deviceName: String, listener: ITaskListner, val callback: IInstaxServiceCallback): BaseTask(TaskType.SEND_DEVICE_NAME, listener) {

    private var state: DeviceNameCommand = DeviceNameCommand.SEND_DEVICE_NAME

    private fun doAction() {
        when (state) {

            DeviceNameCommand.SEND_DEVICE_NAME -> sendDeviceName()
            DeviceNameCommand.COMPLETED -> listener.onTaskFinished(status, resultCode)
            else -> {
                // Ignore the rest of states
            }
        }
    }

    private fun sendDeviceName() {
        val request = TerminalInformationRequest(deviceName)
        listener.executeRequest(request)
    }

    override fun errorOccured(code: InstaxServiceStatus, instaxStatus: ResultCode?, errorReason: String?) {
        // Every error ends the task, so the doAction that follows reports it as finished.
        state = DeviceNameCommand.COMPLETED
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
        val response = EncoderHelpers.parseResponse("byteArray",byteArray, byteArray)

        // Any OK reply counts as success; its content is not inspected.
        if (response.status == InstaxServiceStatus.OK) {
            state = DeviceNameCommand.COMPLETED
        } else {
            errorOccured(response.status, response.resultCode, response.errorReason)
        }
        doAction()
    }

    override fun start() {
        super.start()

        // Resets any status left from an earlier run so that the task starts as OK.
        status = InstaxServiceStatus.OK
        state = DeviceNameCommand.SEND_DEVICE_NAME
        doAction()
    }
}
