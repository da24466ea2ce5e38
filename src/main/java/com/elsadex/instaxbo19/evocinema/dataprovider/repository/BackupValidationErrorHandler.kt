/*
 * Maps a failure from the backup validation flow to an error code and emits it downstream as
 * ApiFailed, so the collector receives a failure value instead of the exception.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.BackupDataValidationResponse

import kotlinx.coroutines.flow.FlowCollector

class BackupValidationErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<BackupDataValidationResponse>>,
        error: Throwable
    ) {
        collector.emit(ApiResult.ApiFailed(ApiErrorHandler.getRetrofitExceptionErrorCode(error)))
    }
}
