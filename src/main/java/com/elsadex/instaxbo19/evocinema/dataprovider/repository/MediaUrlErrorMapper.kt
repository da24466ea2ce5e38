/*
 * Handles a throwable from the media URL flow. An expired-token exception is rethrown so it keeps
 * propagating, while any other error is emitted as ApiFailed with a code from ApiErrorHandler.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.TokenExpiredException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.MediaUrl
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResult<MediaUrl>>.MediaUrlErrorMapper(e: Throwable) {
    // Rethrowing here ends the flow for this case.
    if (e is TokenExpiredException) {
        throw e
    } else {
        emit(
            ApiResult.ApiFailed(
                errorCode = ApiErrorHandler.getRetrofitExceptionErrorCode(
                    e
                )
            )
        )
    }
}
