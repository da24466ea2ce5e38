package com.elsadex.instaxbo19.evocinema.ui.top.activity

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass

/**
 * cancel auto transfer and set transfer cancelled for redirecting
 */
object CancelAutoTransferAction : () -> Unit {
    override fun invoke() {
        // Same two steps as DisableAutoTransferAction: auto transfer off, then the
        // cancelled-for-redirecting flag set.
        ECBluetoothServiceClass.shared.enableAutoTransfer(false)
        ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting = true
    }
}
