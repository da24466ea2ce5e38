/*
 * Logs a failed upload under the view model's TAG with the file name and the cause's message;
 * nothing else happens, so the failure goes no further than the log.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.util.Log
import com.elsadex.instaxbo19.evocinema.data.local.BackupRestoreData

internal class UploadFailureHandler(
    private val viewModel: ECBackupViewModel,
    private val data: BackupRestoreData
) {
    fun invoke(cause: Throwable) {
        Log.d(viewModel.TAG, "Upload failed for ${data.fileName}: ${cause.localizedMessage}")
    }
}
