/*
 * Performs the upload confirmation call and turns its outcome into an ApiResult emitted to the
 * given flow collector. HTTP failures are thrown rather than emitted: an expired token raises
 * TokenExpiredException and any other failing status raises ApiErrorException carrying the status
 * code, so the caller has to catch both.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadConfirmReq
import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadRes
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.TokenExpiredException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.util.ApiErrorCodes
import kotlinx.coroutines.flow.FlowCollector

class ConfirmMediaUploadFlow(
    private val repository: VideoUploadRepository,
    private val request: MediaUploadConfirmReq
) {
    suspend fun run(collector: FlowCollector<ApiResult<MediaUploadRes>>) {
        val response = repository.networkServiceAuth.getMediaUploadConfirmation(request)

        if (!response.isSuccessful) {
            if (response.code() == ApiErrorCodes.TOKEN_EXPIRED.value) {
                throw TokenExpiredException("Token expired.")
            } else {
                throw ApiErrorException(response.code().toString())
            }
        }

        val genericApiResponse = response.body()
        val data = genericApiResponse?.data
        // The body's status is combined with the HTTP code by ApiErrorHandler. Success needs that
        // result to equal OK and a non-null data field, which is emitted in its string form.
        // Otherwise ApiFailed carries the HTTP code, not the body status.
        val status = ApiErrorHandler.getAPIResponseCode(response.code(), genericApiResponse?.status)

        if (status == ApiErrorCodes.OK.value && data != null) {
            collector.emit(ApiResult.ApiSuccess(MediaUploadRes(data.toString())))
        } else {
            collector.emit(ApiResult.ApiFailed(response.code()))
        }
    }
}
