/*
 * Collects backup storage results from the view model's repository and, for each emission,
 * launches a coroutine on the main dispatcher in the view model scope. A failure logs and records
 * its error code on the view model; a success stores the storage response and then starts
 * gathering media for backup.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.BackupStorageResponse
import kotlinx.coroutines.launch

suspend fun collectBackStorageData(viewModel: ECBackupViewModel , context: Context){
    viewModel.backupAndRestoreRepository.getBackStorageData().collect {
        viewModel.viewModelScope.launch(viewModel.dispatcherProvider.main) {
            if (it is ApiResult.ApiFailed) {
                Log.v(
                    viewModel.TAG,
                    "getStorageData: error code: ${it.errorCode}"
                )
                viewModel.setBackupRestoreError(it.errorCode)
            } else if (it is ApiResult.ApiSuccess<*>) {
                Log.d(viewModel.TAG, "getStorageData: success: ${it.data}")
                // The cast requires the success payload to be a BackupStorageResponse, or it
                // throws.
                viewModel.backupStorageResponse = it.data as BackupStorageResponse
                viewModel.getMediaDataForBackup(context)
            }
        }
    }

}
