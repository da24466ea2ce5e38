/*
 * Turns the view model's download failure flag into the final restore status: Error with
 * SERVER_COMMUNICATION_ERROR if any file failed, otherwise Completed.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.util.Log
import com.elsadex.instaxbo19.evocinema.data.local.RestoreStatus
import com.elsadex.instaxbo19.util.ApiErrorCodes

class RestoreStatusUpdateJob(private val viewModel: ECRestoreViewModel) {
    fun run() {
        // MediaDownloadJob runs this on the main dispatcher after joining all downloads, so the
        // flag is final here.
        if (viewModel.isDownloadFailed) {
            Log.d(viewModel.TAG, "downloadMediaFiles: downlaod failed")
            viewModel._restoreStatus.value = RestoreStatus.Error(ApiErrorCodes.SERVER_COMMUNICATION_ERROR.value)
        } else {
            Log.d(viewModel.TAG, "All media files downloaded successfully.")
            viewModel._restoreStatus.value = RestoreStatus.Completed()
        }
    }
}
