/*
 * Logs the scanned QR value, then starts the activity's restore with it; a null value throws after
 * logging.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.util.Log

class QRValueCallback(private val activity: ECBackupAndRestoreActivity) : (String?) -> Unit {
    override fun invoke(qrValue: String?) {
        Log.d("TAG", "addObservers: qr value: $qrValue")
        activity.startRestoreProcess(qrValue!!)
    }
}
