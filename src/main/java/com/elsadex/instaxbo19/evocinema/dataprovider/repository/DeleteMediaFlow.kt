/*
 * Calls the authenticated delete endpoint for one media ID and emits one ApiResult, or throws
 * ApiErrorException to its caller. ApiErrorHandler merges the HTTP code and the body status into a
 * single response code, and that code picks the branch.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import android.util.Log
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.DeleteResponse
import com.elsadex.instaxbo19.util.ApiErrorCodes
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow extension function for deleting a media file.
 *
 * @param mediaId Media ID
 */
internal suspend inline fun FlowCollector<ApiResult<DeleteResponse>>.deleteMedia(
    repository: VideoDeleteRepository,
    mediaId: String,
) {
    Log.d(repository.TAG, "deleteMedia: ")

    repository.networkServiceAuth.deleteMedia(mediaId).run {
        if (isSuccessful) {
            val body = body()
            val responseCode = ApiErrorHandler.getAPIResponseCode(code(), body?.status)
            // Success needs both an OK code and non-null data; an OK code with null data falls
            // through to the checks below and throws.
            if (responseCode == ApiErrorCodes.OK.value && body?.data != null) {
                emit(ApiResult.ApiSuccess(DeleteResponse(deletedId = mediaId)))
            } else if (
                responseCode != ApiErrorCodes.DELETE_ITEM_NOT_FOUND.value &&
                responseCode != ApiErrorCodes.DELETE_ITEM_RESTORE.value
            ) {
                throw ApiErrorException(responseCode.toString())
            } else {
                // A not-found or restore-state code still yields the same success result carrying
                // mediaId.
                emit(ApiResult.ApiSuccess(DeleteResponse(deletedId = mediaId)))
            }
        } else if (code() == ApiErrorCodes.TOKEN_EXPIRED.value) {
            // An expired token on an HTTP failure is emitted as ApiFailed, not thrown.
            emit(ApiResult.ApiFailed(errorCode = ApiErrorCodes.TOKEN_EXPIRED.value))
        } else {
            throw ApiErrorException(code().toString())
        }
    }
}
