package com.elsadex.instaxbo19.evocinema.utility

import android.util.Log
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.ServerRegion
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.TokenExpiredException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.RetryResult
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import com.elsadex.instaxbo19.util.Helper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry

/**
 * Re-collects upstream up to maxRetry times, adding 1 second before each retry; an expired token
 * is never retried. onRetry sees each cause before its retry. Each value is wrapped with the
 * retries made, e.g. success on the third collection gives RetryResult(value, 2).
 */
fun <T> Flow<T>.withApiRetryLoggingResult(
    apiName: String,
    function: String? = null,
    maxRetry: Long = 3,
    onRetry: (Throwable) -> Unit = {}
): Flow<RetryResult<T>> {
    // Counts retries already made. It is read before the increment, so the first retry is logged
    // and uploaded as attempt 0.
    var retryAttempt = 0

    // A false condition or running out of retries rethrows the cause to the collector.
    return retry(maxRetry) { cause ->
        if (cause !is TokenExpiredException) {
            onRetry(cause)
            val exceptionErrorCode = ApiErrorHandler.getRetrofitExceptionErrorCode(cause) // API error code
            Log.d(
                "Retry",
                "Retrying $apiName, attempt $retryAttempt due to: ${cause.localizedMessage}"
            )

            val instaxRegion =
                if (Helper.isChineseRegion) ServerRegion.CHINA.value else ServerRegion.WW.value

            // If triggered with a method name, log failure
            function?.let {
                // Log failure result on analytics
                InstaxAnalytics.shared.uploadFailureEvent(
                    function, // method name
                    instaxRegion,
                    retryAttempt,
                    exceptionErrorCode.toString() // Error code as text
                )

                // Log failure result on GA
                AppEventHandler.logNonFatalEvent(
                    exceptionErrorCode,
                    AppEventHandler.getAPIErrorMessage(exceptionErrorCode)
                )
            }

            retryAttempt++

            // Add a delay between retries
            delay(1000L) // Set delay of 1000L = 1 second

            true // Indicate that the operation should be retried
        } else {
            false // Not a retryable error, propagate it downstream
        }
    }.map { result ->
        // Log success after retries, if applicable
        if (retryAttempt > 0) {
            Log.d("Retry", "$apiName succeeded after $retryAttempt retries.")
        }
        // Return the result wrapped in RetryResult
        RetryResult(result, retryAttempt)
    }
}
