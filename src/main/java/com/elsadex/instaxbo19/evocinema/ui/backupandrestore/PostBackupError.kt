/*
 * Publishes a backup or restore error to the view model's state as the raw code, the error type
 * and a message category.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.BackupRestoreError
import com.elsadex.instaxbo19.util.ECErrorStringType

fun postBackupError(viewModel: ECBackupViewModel , errorCode: Int, error: BackupRestoreError) {
    viewModel._backupErrorCode.value = errorCode

    viewModel._errorType.value = error

    // The no-internet code takes precedence over the error type when choosing the message
    // category.
    if (errorCode == ApiErrorCodes.APP_NO_INTERNET_ERROR.value) {
        viewModel._errorStringType.value = ECErrorStringType.NO_INTERNET

    } else {
        // An empty gallery reuses the backup message category. Any other error type leaves the
        // category unchanged.
        when (error) {
            BackupRestoreError.BACKUP_ERROR -> {
                viewModel._errorStringType.value = ECErrorStringType.BACK_UP
            }
            BackupRestoreError.RESTORE_ERROR -> {
                viewModel._errorStringType.value = ECErrorStringType.RESTORE_UP
            }
            BackupRestoreError.EMPTY_GALLERY -> {
                viewModel._errorStringType.value = ECErrorStringType.BACK_UP
            }
            else -> {}
        }
    }
}
