/*
 * Drives one Bluetooth request that shuts down the camera's Wi-Fi. start resets status to OK and
 * state to START, and doAction sends the shut-down request. processResponse checks the reply,
 * moves state to COMPLETED and calls doAction again, which reports to the listener and callback.
 * Connection loss and write time-outs go through errorOccured and then doAction, which reports
 * only once state is COMPLETED.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.IInstaxWIFIShutDownCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.util.SID
import java.io.IOException

class WifiShutDownTask(val instaxInfo: InstaxInfo, listener: ITaskListner, private val callback: IInstaxWIFIShutDownCallback<WifiShutDownTask>) : BaseTask(TaskType.WIFI_STARTUP, listener) {

    /**
     * doAction acts only on START and COMPLETED; any other value does nothing.
     */
    private var state = WifiShutDownCommand.START

    private fun doAction() {
        when (state) {

            WifiShutDownCommand.START -> getCameraWiFiShutDownRequest()

            WifiShutDownCommand.COMPLETED -> {
                // On OK the listener is told before the callback; any other status reaches only
                // onWifiStartFailed.
                when (status) {
                    InstaxServiceStatus.OK -> {
                        listener.onTaskFinished(status, null)
                        callback.onWifiShutDownCompleted()
                    }
                    else -> callback.onWifiStartFailed()
                }

            }

            else -> {
                /* no action*/
            }
        }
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
        with(Response(byteArray)) {
            // Inside this with block, status, serviceId, resultCode and errorReason come from the
            // parsed Response, not from the task.
            when (status) {

                InstaxServiceStatus.OK -> {
                    when {
                        serviceId == SID.WIFI_SHUTDOWN -> {
                            /* Shut down completed without issues */
                        }

                        else -> errorOccured(
                            InstaxServiceStatus.INVALID_RESPONSE,
                            null,
                            "Current state: $state received sid: ${serviceId}"
                        )
                    }
                }
                else -> errorOccured(status, resultCode, errorReason)
            }
        }

        // This is set for every reply, matching or not, so a single response ends the sequence.
        state = WifiShutDownCommand.COMPLETED
        doAction()
    }

    override fun start() {
        super.start()
        status = InstaxServiceStatus.OK
        state = WifiShutDownCommand.START
        doAction()
    }
}
