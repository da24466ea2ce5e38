/*
 * Cancels the current Wi-Fi transfer and switches back to Bluetooth, first marking the switch as
 * coming from auto transfer when either automatic download task exists.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass

internal object CancelWifiSwitchToBleAction : () -> Unit {
    override fun invoke() {
        if (ECBluetoothServiceClass.autoImageDownloadTask != null ||
            ECBluetoothServiceClass.autoQrPrintDownloadTask != null
        ) {
            // The flag is set before the cancel call, so it is already true when
            // cancelTransferAndSwitchToBLE runs.
            ECBluetoothServiceClass.shared.isWifiSwitchedFromAutoTransfer = true
        }
        ECWifiServiceClass.shared.cancelTransferAndSwitchToBLE()
    }
}
