package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.elsadex.instaxbo19.evocinema.data.local.RestoreStatus
import com.elsadex.instaxbo19.util.ApiErrorCodes
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * catch only sees failures from the download upstream. An exception thrown inside
 * RestoreDataListCollector is not caught here. flowOn moves only the download onto io, not the
 * collection.
 */
suspend fun ECRestoreViewModel.runDownloadJsonFileJob(fileName: String) {

    // Download JSON file
    restoreRepository.downloadJsonFile(fileName)
        .flowOn(dispatcherProvider.io)
        .catch { exp ->
            Log.d(TAG, "downloadJsonFile: exp: ${exp.localizedMessage}")

            // Ensure this UI state update runs on the main thread
            viewModelScope.launch(dispatcherProvider.main) {
                // Emit error status if download fails
                _restoreStatus.value =
                    RestoreStatus.Error(ApiErrorCodes.SERVER_COMMUNICATION_ERROR.value)
            }
        }
        .collect(DownloadJsonFlowCollector(this))
}
