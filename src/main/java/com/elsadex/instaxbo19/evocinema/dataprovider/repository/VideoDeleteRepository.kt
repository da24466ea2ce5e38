package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import android.util.Log
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceWithAuth
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.DeleteResponse
import com.elsadex.instaxbo19.evocinema.di.AuthRetrofit
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider
import com.elsadex.instaxbo19.evocinema.utility.withApiRetryLoggingResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Deletions go through the authenticated Retrofit service; there is no local state beyond the log
 * tag.
 */
class VideoDeleteRepository @Inject constructor(
    @AuthRetrofit internal val networkServiceAuth: NetworkServiceWithAuth,
    internal val dispatcherProvider: DispatcherProvider
) {
    internal val TAG = VideoDeleteRepository::class.java.simpleName

    /**
     * Deletes a single media item (video). Failures are retried through
     * [withApiRetryLoggingResult]; an expired token is not retried.
     *
     * @param uid The unique identifier of the media to delete
     * @return Flow of ApiResult wrapping the delete response with the retry count
     */
    fun deleteMedia(uid: String): Flow<ApiResult<DeleteResponse>> {
        // The request sits inside a cold flow, so each new collection issues the delete call
        // again.
        return flow { deleteMedia(this@VideoDeleteRepository, uid) }
            .withApiRetryLoggingResult(apiName = "deleteMedia") { e ->
                Log.d(TAG, "video delete: retry error: " + e.localizedMessage)
            }
            .map { retryResult ->
                // Attach the number of retries to a successful result
                when (val result = retryResult.result) {
                    is ApiResult.ApiSuccess -> ApiResult.ApiSuccess(result.data, retryResult.retryCount)
                    is ApiResult.ApiFailed -> result
                }
            }
            .catch { e ->
                emit(ApiResult.ApiFailed(ApiErrorHandler.getRetrofitExceptionErrorCode(e)))
            }
    }

    /**
     * Deletes multiple media items (videos).
     *
     * @param uids List of media IDs to delete
     * @return Flow of ApiResult containing list of successfully deleted IDs. An expired token ends
     * the flow with a TokenExpiredException, so the caller can get a new token and retry.
     */
    fun deleteMultipleMedia(uids: List<String>): Flow<ApiResult<List<String>>> = channelFlow {
        DeleteMultipleMediaProducer(this@VideoDeleteRepository, uids).run(this)
    }
}
