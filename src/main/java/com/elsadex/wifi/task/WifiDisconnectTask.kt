/*
 * Runs a one-request disconnect exchange as a small state machine. start resets status and state,
 * and doAction sends the disconnect request while state is START. processResponse parses the
 * reply, moves state to COMPLETED and calls doAction again, which hands the current status to the
 * listener. Only an OK WIFI_DISCONNECT reply sets the service-wide isSocketCloseRequired flag.
 * Timeouts and connection loss go to errorOccured without calling doAction.
 */
package com.elsadex.wifi.task

import com.elsadex.wifi.ITaskListener
import com.elsadex.wifi.InstaxWifiService
import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.SID
import com.elsadex.wifi.enums.WifiResultCode

internal class WifiDisconnectTask(listener: ITaskListener) :
    BaseTask(TaskType.WIFI_SHUT_DOWN, listener) {

    /**
     * doAction acts only on START and COMPLETED; any other step leaves it doing nothing.
     */
    private var state: WifiDisconnectStep = WifiDisconnectStep.START

    override fun start() {
        super.start()
        // Reset so that a status left over from an earlier run is not the one passed to
        // onTaskFinished.
        status = InstaxWifiServiceStatus.OK
        state = WifiDisconnectStep.START
        doAction()
    }

    private fun doAction() {
        when (state) {
            WifiDisconnectStep.START -> {
                getCameraWiFiDisconnectRequest()
            }
            WifiDisconnectStep.COMPLETED -> {
                listener.onTaskFinished(status, null)
            }
            else -> {
            }
        }
    }

    override fun onWriteTimeOut() {
        errorOccured(InstaxWifiServiceStatus.OPERATION_TIMEOUT, WifiResultCode.TIME_OUT_ERROR, null)
    }

    override fun onConnectionLose() {
        errorOccured(InstaxWifiServiceStatus.CONNECTION_LOSE, null, null)
    }

    override fun processResponse(byteArray: ByteArray) {
        val response = Response(byteArray)
        if (response.status == InstaxWifiServiceStatus.OK) {
            when (response.serviceId) {
                SID.WIFI_DISCONNECT -> {
                    InstaxWifiService.isSocketCloseRequired = true
                    state = WifiDisconnectStep.COMPLETED
                }
                else -> {
                    state = WifiDisconnectStep.COMPLETED
                    errorOccured(
                        InstaxWifiServiceStatus.INVALID_RESPONSE,
                        null,
                        "Current state: $state received sid: ${response.serviceId}"
                    )
                }
            }
        } else {
            errorOccured(response.status, response.resultCode, response.errorReason)
            state = WifiDisconnectStep.COMPLETED
        }
        // Every branch above leaves state at COMPLETED, so this call always reaches onTaskFinished
        // with whatever status is held at that point.
        doAction()
    }
}
