/*
 * Receives the results of a single delete flow and routes them. Successes add the returned
 * deletedId to the list shared by every concurrent deletion, while failures are logged and
 * forwarded as ApiFailed on the shared producer channel.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import android.util.Log
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.TokenExpiredException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.DeleteResponse
import com.elsadex.instaxbo19.util.ApiErrorCodes
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class DeleteResultCollector(
    private val deletedIds: MutableList<String>,
    private val repository: VideoDeleteRepository, // Needed for logging TAG
    private val uid: String, // Needed for logging
    private val producerScope: ProducerScope<ApiResult<List<String>>> // To send error
) : FlowCollector<ApiResult<DeleteResponse>> {
    override suspend fun emit(result: ApiResult<DeleteResponse>) {
        if (result is ApiResult.ApiSuccess) {
            // The list is mutated from several IO coroutines at once, so the lock keeps concurrent
            // adds from corrupting it.
            synchronized(deletedIds) { deletedIds.add(result.data.deletedId) }
        } else if (result is ApiResult.ApiFailed) {
            Log.d(repository.TAG, "Failed to delete UID: $uid with error: ${result.errorCode}")
            // An expired token is thrown instead of forwarded. DeleteMediaCoroutine rethrows it,
            // which ends the whole batch.
            if (result.errorCode == ApiErrorCodes.TOKEN_EXPIRED.value) {
                throw TokenExpiredException("Token Expired")
            }
            // Forward the failure for this UID to the producer
            producerScope.send(ApiResult.ApiFailed(result.errorCode))
        }
    }
}
