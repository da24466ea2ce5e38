/*
 * Handles the result of a permission request: when it is granted, it marks the service as
 * connecting and, 200 ms later, posts a DelayedAutoConnectRunnable with the device pair on the
 * main thread. When it is denied, nothing happens. The companion's startAutoConnect connects at
 * once instead: it sets the same flag, records AUTO as the app's connection mode, and starts
 * auto-connect on the BLE connection service.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth

import android.os.Handler
import android.os.Looper
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.analytics.ConnectMode

class AutoConnectAction(
    private val service: ECBluetoothServiceClass,
    private val devicePair: Pair<String, String>
) : (Boolean, Array<String>, Array<String>) -> Unit {

    override fun invoke(
        granted: Boolean,
        grantedList: Array<String>,
        deniedList: Array<String>
    ) {
        if (granted) {
            // isConnecting is set now, before the 200 ms delay, rather than when the connect
            // runnable runs.
            service.isConnecting = true
            // Delayed auto-connect on the main thread
            Handler(Looper.getMainLooper()).postDelayed(
                DelayedAutoConnectRunnable(
                    service,
                    devicePair,
                    1
                ),
                200L
            )
        }
    }

    companion object {

        fun startAutoConnect(
            ecbsc: ECBluetoothServiceClass,
            pair: Pair<String, String>
        ) {
            ecbsc.isConnecting = true

            InstaxApplication.currentConnectionMode = ConnectMode.AUTO

            // Only the second element of the pair reaches autoConnect.
            ecbsc.bleConnectionService
                .autoConnect(pair.second)
        }
    }
}
