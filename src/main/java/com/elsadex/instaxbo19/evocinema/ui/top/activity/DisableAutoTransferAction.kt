package com.elsadex.instaxbo19.evocinema.ui.top.activity

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass

/**
 * disable auto transfer and set transfer cancelled for redirecting
 */
object DisableAutoTransferAction : () -> Unit {
    override fun invoke() {
        // Turns auto transfer off first, then flags the transfer as cancelled for redirecting.
        ECBluetoothServiceClass.shared.enableAutoTransfer(false)
        ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting = true
    }
}
