/*
 * Handles an upload failure by first logging the throwable's localized message under the view
 * model's TAG with an uploadJsonFileIntoServer label.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import app.media.StringUtil

class UploadErrorHandler(private val error: Throwable,
                         private val model: ECBackupViewModel) {
    fun run() {
        StringUtil.logDebugMessage("uploadJsonFileIntoServer: ", error.localizedMessage, model.TAG)
        // Converts the throwable to an error code through ApiErrorHandler and reports that code to
        // the view model as the backup and restore error.
        model.setBackupRestoreError(ApiErrorHandler.getRetrofitExceptionErrorCode(error))
    }
}
