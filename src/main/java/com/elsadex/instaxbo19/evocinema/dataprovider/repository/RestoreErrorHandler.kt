/*
 * Maps any throwable to an error code through ApiErrorHandler and emits it as ApiResult.ApiFailed.
 * Unlike the delete handler, it does not rethrow a TokenExpiredException, so that case is emitted
 * like any other failure.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.RestoreResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow extension function for handling exception when fetching RestoreData.
 */
suspend inline fun FlowCollector<ApiResult<RestoreResponse>>.handleRestoreError(throwable: Throwable) {
    val errorCode = ApiErrorHandler.getRetrofitExceptionErrorCode(throwable)
    emit(ApiResult.ApiFailed(errorCode))
}
