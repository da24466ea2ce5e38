/*
 * Handles the camera's reply to switching auto transfer on or off. On OK the requested setting is
 * saved to preferences. On a lost connection the connecting and polling flags are cleared and
 * AUTO_CONNECT runs. onCompletion is called for every status.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass.ActionType
import com.elsadex.bluetooth.IInstaxServiceCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.analytics.AnalyticsHelperClass
import com.elsadex.instaxbo19.analytics.Cause
import com.elsadex.instaxbo19.util.InstaxPreferences

class ToggleAutoTransferCallback(
    private val isTransferEnabled: Boolean,
    private val service: ECBluetoothServiceClass,
    private val onCompletion: () -> Unit
) : IInstaxServiceCallback {
    /**
     * Other statuses leave the stored preference unchanged.
     */
    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
        when (status) {
            InstaxServiceStatus.OK -> {
                InstaxPreferences.shared.isAutoTransferEnabledInCamera = isTransferEnabled
            }

            InstaxServiceStatus.CONNECTION_LOSE -> {
                AnalyticsHelperClass.logBtDisconnectEvent(Cause.CONNECTION_LOST)
                service.onConnectionLossOccurred()
                service.isConnecting = false
                service.isPolling = false
                service.action = ActionType.AUTO_CONNECT
                service.doAction()
            }

            else -> {}
        }
        // This runs after every branch, including unhandled statuses, so the caller is always
        // notified.
        onCompletion()
    }
}
