/*
 * Runs one DeleteMediaCoroutine per UID concurrently on the IO dispatcher, all writing to the same
 * deletedIds list and producer channel. Once every deletion has finished, it sends the accumulated
 * IDs as a single success.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.CoroutineScope

class DeleteMultipleMediaCoroutine(
    private val uids: List<String>,
    private val producerScope: ProducerScope<ApiResult<List<String>>>,
    private val deletedIds: MutableList<String>,
    private val repository: VideoDeleteRepository
) {
    suspend fun CoroutineScope.run() {
        val deferredDeletes = uids.map { uid ->
            async(repository.dispatcherProvider.io) {
                DeleteMediaCoroutine(repository, uid, producerScope, deletedIds).run()
            }
        }

        // awaitAll rethrows the first child failure. Because the children belong to the caller's
        // scope, that failure also cancels the remaining deletions.
        deferredDeletes.awaitAll()

        producerScope.send(ApiResult.ApiSuccess(deletedIds))
    }
}
