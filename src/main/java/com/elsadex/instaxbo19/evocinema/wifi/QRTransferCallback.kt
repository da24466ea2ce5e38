/*
 * Listener for a QR transfer: started, completed, or failed with a message string.
 */
package com.elsadex.instaxbo19.evocinema.wifi

interface QRTransferCallback {
    fun onTransferStarted()
    fun onTransferCompleted()
    fun onTransferError(error: String)
}
