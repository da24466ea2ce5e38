/*
 * Reports SERVER_COMMUNICATION_ERROR to the given backup view model through setBackupRestoreError
 * each time invoke is called.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.util.ApiErrorCodes
import kotlinx.coroutines.CoroutineScope

internal class ServerErrorLambda(private val viewModel: ECBackupViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.setBackupRestoreError(ApiErrorCodes.SERVER_COMMUNICATION_ERROR.value)
    }
}
