/*
 * Turns a failure from a delete call into a flow result. A TokenExpiredException is rethrown so it
 * leaves the collector. Any other throwable is mapped to an error code by ApiErrorHandler and
 * emitted as ApiResult.ApiFailed.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.TokenExpiredException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.DeleteResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow extension function for handling exception when deleting a media file.
 */
suspend inline fun FlowCollector<ApiResult<DeleteResponse>>.handleDeleteError(throwable: Throwable) {
    // Only the token case is checked by type, so every other throwable, including unrelated
    // runtime errors, ends up in the else branch.
    when (throwable) {
        is TokenExpiredException -> throw throwable
        else -> {
            val errorCode = ApiErrorHandler.getRetrofitExceptionErrorCode(throwable)
            emit(ApiResult.ApiFailed(errorCode))
        }
    }
}
