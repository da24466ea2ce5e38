/*
 * Sets the shared Bluetooth service's isTransferCancelledForRedirecting flag to true; this object
 * never clears it.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass

object CancelRedirectAction : () -> Unit {
    override fun invoke() {
        ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting = true
    }
}
