/*
 * Builds a cold flow that asks the authenticated network service for an upload URL for the given
 * file and user, and maps the reply to an ApiResult. HTTP failures emit nothing and throw instead,
 * so the collector must handle exceptions as well as ApiFailed.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.TokenExpiredException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.MediaUrl
import com.elsadex.instaxbo19.util.ApiErrorCodes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun VideoUploadRepository.FetchMediaUrlFlow(
    fileName: String,
    mimeType: String,
    userId: String
): Flow<ApiResult<MediaUrl>> {
    // The request runs only when the flow is collected, and again on each new collection.
    return flow {
        val response = networkServiceAuth.getMediaUploadUrl(
            getMediaUrlRequest(
                fileName,
                mimeType,
                userId
            )
        )
        if (response.isSuccessful) {
            val mediaUrl = response.body()
            // The HTTP code and the body's status are combined; a null body passes a null status.
            val apiResponseCode =
                ApiErrorHandler.getAPIResponseCode(response.code(), mediaUrl?.status)
            // Success needs both the OK code and non-null data, so an OK reply without data still
            // emits ApiFailed.
            if (apiResponseCode == ApiErrorCodes.OK.value && mediaUrl?.data != null) {
                emit(
                    ApiResult.ApiSuccess(
                        data = mediaUrl.data
                    )
                )
            } else {
                emit(ApiResult.ApiFailed(errorCode = apiResponseCode))
            }
        } else {
            // Expired tokens get their own exception type so they can be caught apart from other
            // HTTP errors, whose message is just the numeric code.
            if (response.code() == ApiErrorCodes.TOKEN_EXPIRED.value) {
                throw TokenExpiredException("Token expired.")
            } else {
                throw ApiErrorException(response.code().toString())
            }
        }
    }
}
