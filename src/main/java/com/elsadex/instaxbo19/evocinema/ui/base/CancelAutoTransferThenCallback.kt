/*
 * Cancels the pending automatic transfer on the Wi-Fi or the Bluetooth service, chosen by the
 * shared transferOnWifi flag, then runs the callback if one was given.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass

internal class CancelAutoTransferThenCallback(
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        if (ECBluetoothServiceClass.shared.transferOnWifi) {
            ECWifiServiceClass.shared.cancelAutoTransfer()
            // A null callback makes this a cancel-only action.
            callback?.invoke()
        } else {
            ECBluetoothServiceClass.shared.cancelAutoTransfer()
            callback?.invoke()
        }
    }
}
