/*
 * Passes the selected QR reader option to the activity's handleQRScannerSelection; a null option
 * throws NullPointerException.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.util.QRReaderOption

class QRReaderOptionCallback(private val activity: ECBackupAndRestoreActivity) : (QRReaderOption?) -> Unit {
    override fun invoke(option: QRReaderOption?) {
        activity.handleQRScannerSelection(option!!)
    }
}
