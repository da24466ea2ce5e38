package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass

/**
 * Marks the current Bluetooth transfer as cancelled-for-redirecting on the
 * shared [ECBluetoothServiceClass] instance.
 */
internal object CancelTransferRedirect : () -> Unit {

    override fun invoke() {
        // This object only sets the flag to true and never clears it.
        ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting = true
    }
}
