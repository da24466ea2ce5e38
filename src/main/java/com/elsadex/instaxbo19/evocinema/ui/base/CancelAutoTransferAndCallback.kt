/*
 * Cancels the pending automatic transfer on the Wi-Fi service when the Bluetooth service reports
 * transfer over Wi-Fi, otherwise on the Bluetooth service, then runs the non-null callback.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass

internal class CancelAutoTransferAndCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Both branches cancel before the callback runs.
        if (ECBluetoothServiceClass.shared.transferOnWifi) {
            ECWifiServiceClass.shared.cancelAutoTransfer()
            callback.invoke()
        } else {
            ECBluetoothServiceClass.shared.cancelAutoTransfer()
            callback.invoke()
        }
    }
}
