package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import android.util.Log
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.BackupStorageResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors that occur while retrieving the backup storage data. The error is logged and
 * a failed result carrying the error code is emitted to the collector.
 */
internal class BackupStorageErrorHandler(
    private val repository: BackupAndRestoreRepository,
    private val collector: FlowCollector<ApiResult<BackupStorageResponse>>
) {
    /**
     * Does not rethrow: the error becomes an ApiFailed value, so the collector ends normally.
     */
    suspend operator fun invoke(error: Throwable) {
        // Logs only the message; the stack trace is not kept.
        Log.d(repository.TAG, "getBackStorageData: " + error.localizedMessage)
        val errorCode = ApiErrorHandler.getRetrofitExceptionErrorCode(error)
        collector.emit(ApiResult.ApiFailed(errorCode))
    }
}
