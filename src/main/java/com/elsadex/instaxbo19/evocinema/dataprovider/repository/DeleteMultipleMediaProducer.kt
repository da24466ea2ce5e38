/*
 * Entry point for deleting several media items into a producer channel. It creates the shared
 * deletedIds list and runs DeleteMultipleMediaCoroutine inside coroutineScope, so all concurrent
 * deletions finish or fail together before run returns.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import android.util.Log
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.TokenExpiredException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import app.media.StringUtil

class DeleteMultipleMediaProducer(
    private val repository: VideoDeleteRepository,
    private val uids: List<String>
) {
    suspend fun run(producerScope: ProducerScope<ApiResult<List<String>>>) {
        Log.d(repository.TAG, "deleteMultipleMedia: ${uids.size} items to delete.")

        val deletedIds = mutableListOf<String>()

        try {
            // coroutineScope supplies the receiver for the extension run. It also turns any child
            // failure into an exception thrown here.
            coroutineScope {
                with(DeleteMultipleMediaCoroutine(uids, producerScope, deletedIds, repository)) {
                    run()
                }
            }
        } catch (e: Exception) {
            StringUtil.logDebugMessage(
                "deleteMultipleMedia outer scope exception: ",
                e.localizedMessage,
                repository.TAG
            )
            // An expired token is rethrown for the caller to handle. Any other exception that
            // escapes becomes one ApiFailed with a code derived from it.
            if (e is TokenExpiredException) {
                throw e
            }
            producerScope.send(ApiResult.ApiFailed(ApiErrorHandler.getRetrofitExceptionErrorCode(e)))
        }
    }
}
