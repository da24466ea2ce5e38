/*
 * Converts an upload error into a failed result on the upload flow's collector, letting only an
 * expired token escape so the caller can react to it.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadRes
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.TokenExpiredException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class UploadErrorHandler {

    suspend fun handle(
        collector: FlowCollector<ApiResult<MediaUploadRes>>,
        error: Throwable
    ) {
        if (error is TokenExpiredException) throw error

        // Any other throwable is mapped to a numeric code by ApiErrorHandler, so the collector
        // sees a failure instead of an exception.
        val errorCode = ApiErrorHandler.getRetrofitExceptionErrorCode(error)
        collector.emit(ApiResult.ApiFailed(errorCode))
    }
}
