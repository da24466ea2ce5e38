/*
 * Handles completion of sending the device name to the camera. OK marks the MTU request as coming
 * from the app side, then asks the BLE connection service for an MTU change. Connection loss
 * clears the connecting and polling flags and restarts auto-connect. A timeout, a printing error
 * or a busy error re-runs SEND_DEVICE_NAME after 200 ms on the main looper. Any other status is
 * ignored.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass.ActionType
import android.os.Handler
import android.os.Looper

import com.elsadex.bluetooth.IInstaxServiceCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.util.ResultCode

class SendDeviceNameCallback(
    private val service: ECBluetoothServiceClass
) : IInstaxServiceCallback {

    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
        when (status) {
            InstaxServiceStatus.OK -> {
                // The flag is set before the request call, so it is already true while the MTU
                // change is requested.
                service.isMtuRequestedFromAppSide = true
                service.bleConnectionService.requestMtuSizeChange()
            }

            InstaxServiceStatus.CONNECTION_LOSE -> {
                service.onConnectionLossOccurred()
                service.isConnecting = false
                service.isPolling = false
                service.action = ActionType.AUTO_CONNECT
                service.doAction()
            }

            InstaxServiceStatus.OPERATION_TIMEOUT -> {
                Handler(Looper.getMainLooper()).postDelayed({
                    service.action = ActionType.SEND_DEVICE_NAME
                    service.doAction()
                }, 200L)
            }

            InstaxServiceStatus.INSTAX_ERROR -> {
                // Any other error code leaves the device-name step without a retry.
                if (instaxError == ResultCode.NOW_PRINTING_ERROR || instaxError == ResultCode.PRINTER_BUSY) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        service.action = ActionType.SEND_DEVICE_NAME
                        service.doAction()
                    }, 200L)
                }
            }

            else -> {}
        }
    }

}
