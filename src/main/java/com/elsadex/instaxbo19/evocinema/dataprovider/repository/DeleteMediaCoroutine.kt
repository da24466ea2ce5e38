/*
 * Deletes one media item by collecting the repository's delete flow through a
 * DeleteResultCollector. The collector records successes in the shared deletedIds list and reports
 * per-item failures on the producer channel. Exceptions from the call or the collector are logged,
 * and most become an ApiFailed sent on the channel, so the other deletions keep running.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import android.util.Log
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.TokenExpiredException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ProducerScope

class DeleteMediaCoroutine(
    private val repository: VideoDeleteRepository,
    private val uid: String,
    private val producerScope: ProducerScope<ApiResult<List<String>>>,
    private val deletedIds: MutableList<String>
) {
    suspend fun run() {
        try {
            Log.d(repository.TAG, "deleteMultipleMedia: called delete for UID: $uid")
            val deleteFlow = repository.deleteMedia(uid)

            deleteFlow.collect(
                DeleteResultCollector(
                    deletedIds,
                    repository,
                    uid,
                    producerScope
                )
            )
        } catch (e: Exception) {
            Log.d(repository.TAG, "Error deleting media for UID $uid: ${e.localizedMessage}")
            // TokenExpiredException must propagate so the enclosing scope aborts the whole batch.
            // CancellationException must propagate so that cancelling sibling deletions is not
            // reported as a failure result.
            if (e is TokenExpiredException || e is CancellationException) {
                throw e
            }
            producerScope.send(ApiResult.ApiFailed(ApiErrorHandler.getRetrofitExceptionErrorCode(e)))
        }
    }
}
