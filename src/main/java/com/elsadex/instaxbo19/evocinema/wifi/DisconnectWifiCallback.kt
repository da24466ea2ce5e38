/*
 * Hands control back to the shared Bluetooth service when a Wi-Fi service call ends, clearing its
 * Wi-Fi flag and restarting polling.
 */
package com.elsadex.instaxbo19.evocinema.wifi

import android.os.Handler
import android.os.Looper
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.wifi.IInstaxServiceCallback
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.WifiResultCode

class DisconnectWifiCallback : IInstaxServiceCallback {

    override fun onCompleted(status: InstaxWifiServiceStatus, instaxError: WifiResultCode?) {
        // Status and error code are ignored, so this runs on success and failure alike.
        ECBluetoothServiceClass.shared.transferOnWifi = false
        // Resume polling shortly after the Wi-Fi transfer has ended
        Handler(Looper.getMainLooper()).postDelayed({
            ECBluetoothServiceClass.shared.startPolling()
        }, 500)
    }
}
