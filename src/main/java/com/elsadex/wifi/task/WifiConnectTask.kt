/*
 * Runs a single WiFi connect request to the camera and reports the outcome. start() sets the
 * status to OK and the step to START, and doAction() sends the connect request. The reply, a lost
 * connection or a write timeout each move the step to COMPLETED and call doAction() again, which
 * then picks the success or failure callback.
 */
package com.elsadex.wifi.task

import com.elsadex.wifi.IInstaxWIFIConnectCallback
import com.elsadex.wifi.ITaskListener
import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.SID

import java.io.IOException

class WifiConnectTask : BaseTask {

    /**
     * Moves only from START to COMPLETED.
     */
    private var state: WifiConnectStep
    private val callback: IInstaxWIFIConnectCallback<WifiConnectTask>

    constructor(
        listener: ITaskListener,
        callback: IInstaxWIFIConnectCallback<WifiConnectTask>,
    ) : super(
        TaskType.WIFI_STARTUP, listener
    ) {
        this.callback = callback
        state = WifiConnectStep.START
    }

    private fun doAction() {
        when (state) {
            WifiConnectStep.START -> getCameraWiFiConnectRequest()
            WifiConnectStep.COMPLETED -> {
                // Only a run whose status is still OK tells the listener it finished and calls
                // onWifiConnectCompleted; any other status reaches only onWifiConnectFailed.
                if (status == InstaxWifiServiceStatus.OK) {
                    listener.onTaskFinished(status, null)
                    callback.onWifiConnectCompleted()
                } else {
                    callback.onWifiConnectFailed()
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun onConnectionLose() {
        errorOccured(InstaxWifiServiceStatus.CONNECTION_LOSE, null, null)
        // No reply will follow a lost connection, so the task is completed here.
        state = WifiConnectStep.COMPLETED
        doAction()
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxWifiServiceStatus.OPERATION_TIMEOUT, null, null)
        state = WifiConnectStep.COMPLETED
        doAction()
    }

    @Throws(IOException::class)
    override fun processResponse(byteArray: ByteArray) {
        val response: Response = Response(byteArray)
        if (response.status == InstaxWifiServiceStatus.OK) {
            when (response.serviceId) {
                SID.WIFI_CONNECT -> {
                    state = WifiConnectStep.COMPLETED
                }
                else -> {
                    // Any other service id counts as a failed connect.
                    state = WifiConnectStep.COMPLETED
                    errorOccured(
                        InstaxWifiServiceStatus.INVALID_RESPONSE,
                        null,
                        "Current state: " + state + " received sid: " + response.serviceId
                    )
                }
            }
        } else {
            errorOccured(response.status, response.resultCode, response.errorReason)
            state = WifiConnectStep.COMPLETED
        }
        doAction()
    }

    override fun start() {
        super.start()
        // Resets the status so that a failure from an earlier run does not make this one report
        // failure.
        status = InstaxWifiServiceStatus.OK
        state = WifiConnectStep.START
        doAction()
    }
}
