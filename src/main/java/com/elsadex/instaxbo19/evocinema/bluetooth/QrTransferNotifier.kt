/*
 * Function object that reports a completed transfer to the service's QR transfer callback, or does
 * nothing when none is set.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth

class QrTransferNotifier(
    private val service: ECBluetoothServiceClass
) : () -> Unit {

    override fun invoke() {
        service.qrTransferCallback?.onTransferCompleted()
    }

}
