/*
 * Pushes a backup or restore failure into the shared ECBackupViewModel by setting its error string
 * type and error type, then calls onShown.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.BackupRestoreError
import com.elsadex.instaxbo19.util.ECErrorStringType

class ShowBackupErrorAction(
    private val viewModel: ECBackupViewModel,
    private val errorStringType: ECErrorStringType,
    private val errorType: BackupRestoreError,
    private val onShown: () -> Unit
) {
    operator fun invoke() {
        viewModel._errorStringType.value = errorStringType
        viewModel.setErrorType(errorType)
        // For an invalid QR, the code is forced to UNKNOWN, which the error fragment shows as no
        // code suffix.
        if (errorStringType == ECErrorStringType.INVALID_QR) {
            viewModel._backupErrorCode.value = ApiErrorCodes.UNKNOWN.value
        }
        onShown()
    }
}
