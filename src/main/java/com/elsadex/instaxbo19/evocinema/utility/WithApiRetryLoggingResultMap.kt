package com.elsadex.instaxbo19.evocinema.utility

import android.util.Log
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.RetryResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Written for this build from its caller (RestoreRepository): the closing step of
 * [withApiRetryLoggingResult] for a flow whose retry block counts into [retryCount] itself.
 * Each value is wrapped with the retries made so far.
 */
fun <T> WithApiRetryLoggingResultMap(
    retried: Flow<T>,
    retryCount: Ref.IntRef,
    apiName: String
): Flow<RetryResult<T>> = retried.map { result ->
    if (retryCount.element > 0) {
        Log.d("Retry", "$apiName succeeded after ${retryCount.element} retries.")
    }
    RetryResult(result, retryCount.element)
}
