/*
 * Fetches restore data from a server as a flow of ApiResult values, retrying failed requests and
 * turning errors into failure results. It also exposes flows for downloading a JSON listing and a
 * media file. A counter shared between the retry handler and the result wrapper carries the number
 * of retries into the final success result.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import android.util.Log
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.ServerRegion
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceNoAuth
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceRestore
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.TokenExpiredException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.RestoreDataListResponse
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.RestoreResponse
import com.elsadex.instaxbo19.evocinema.di.NoAuthRetrofit
import com.elsadex.instaxbo19.evocinema.di.RestoreRetrofit
import com.elsadex.instaxbo19.evocinema.utility.WithApiRetryLoggingResultMap
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import com.elsadex.instaxbo19.util.Helper
import com.google.gson.GsonBuilder
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry

class RestoreRepository @Inject constructor(
    @RestoreRetrofit
    internal val networkServiceRestore: NetworkServiceRestore,
    @NoAuthRetrofit
    internal val networkServiceNoAuth: NetworkServiceNoAuth,
    private val dispatcherProvider: DispatcherProvider
) {

    internal val TAG = "RestoreRepository"
    /**
     * Gson set to read and write dates as abbreviated month name, day and year, then 12-hour time
     * with seconds and an AM/PM marker.
     */
    internal val gson = GsonBuilder()
        .setDateFormat("MMM dd, yyyy hh:mm:ss a").create()

    /**
     * Returns a cold flow, so each collection sends the request again. Failures other than
     * TokenExpiredException are retried, and the wrapper's output is then mapped so that a success
     * carries the number of retries used.
     */
    fun getRestoreData(): Flow<ApiResult<RestoreResponse>> {
        // Number of retries done so far, shared with the retry logging wrapper
        val retryCount = Ref.IntRef()
        // No analytics function name is given, so no failure event is uploaded
        val function: String? = null
        val retried = flow { getRestoreData(this@RestoreRepository) }
            .retry(2) { throwable ->
                var isRetry: Boolean
                Log.d(TAG, "getRestoreData: ${throwable.localizedMessage}")
                isRetry = when(throwable) {
                    is TokenExpiredException -> {
                        // An expired token is not retried; the exception goes on to the catch
                        // below.
                        false
                    }

                    else -> {
                        val errorCode = ApiErrorHandler.getRetrofitExceptionErrorCode(throwable)
                        Log.d("Retry", "Retrying getStorageData, attempt ${retryCount.element} due to: ${throwable.localizedMessage}")
                        val serverRegion =
                            if (Helper.isChineseRegion) ServerRegion.CHINA.value else ServerRegion.WW.value
                        if (function != null) {
                            InstaxAnalytics.shared.uploadFailureEvent(function, serverRegion, retryCount.element, errorCode.toString())
                            AppEventHandler.logNonFatalEvent(errorCode, AppEventHandler.getAPIErrorMessage(errorCode))
                        }
                        // The counter goes up after logging, so the first retry logs attempt 0.
                        // The one-second delay spaces out the runs.
                        retryCount.element++
                        delay(1000)
                        true
                    }
                }
                isRetry
            }
        return WithApiRetryLoggingResultMap(retried, retryCount, "getStorageData").map {
            // A success is rebuilt so that its retry count comes from the wrapper rather than from
            // the value the request set. A failure passes through unchanged.
            when (it.result) {
                is ApiResult.ApiSuccess -> return@map ApiResult.ApiSuccess(it.result.data, it.retryCount)
                is ApiResult.ApiFailed -> return@map it.result
            }
        }
            .catch { throwable ->
                emit(
                    ApiResult.ApiFailed(
                        ApiErrorHandler.getRetrofitExceptionErrorCode(throwable),
                        "${throwable.localizedMessage}"
                    )
                )
            }
    }


    private suspend fun getRestoreFromServer(): ApiResult<RestoreResponse> {
        val response = networkServiceRestore.getRestoreData()
        if (response.isSuccessful && response.body()?.data != null)
            return ApiResult.ApiSuccess(response.body()!!.data!!, 0)
        else
            return ApiResult.ApiFailed(
                response.code(),
                "Fail to parse response of getRestoreData. Status code:${response.code()}"
            )
    }

    // Request the file from server reference
    fun downloadJsonFile(url: String): Flow<RestoreDataListResponse> =
        flow { RestoreDownloadFlow(this@RestoreRepository, url)(this) }

    // Download file data to file
    fun downloadMediaFile(url: String, file: File): Flow<Int> =
        flow { downloadMediaFile(this@RestoreRepository, url, file) }
}
