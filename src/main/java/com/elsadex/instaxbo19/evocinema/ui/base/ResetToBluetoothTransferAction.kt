/*
 * Returns transfers to Bluetooth by clearing transferOnWifi and re-enabling auto transfer, then
 * runs the caller's callback after both updates.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass

internal class ResetToBluetoothTransferAction(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        ECBluetoothServiceClass.shared.transferOnWifi = false
        ECBluetoothServiceClass.shared.allowAutoTransfer(true)
        callback()
    }
}
