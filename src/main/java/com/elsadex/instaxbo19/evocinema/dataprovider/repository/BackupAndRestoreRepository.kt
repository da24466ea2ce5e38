/*
 * Wraps backup network calls in Kotlin flows: fetching storage info, uploading one media file, and
 * validating a backup. The request work sits in separate callable flow objects that receive this
 * repository and the flow's collector. This class adds the IO dispatcher, retry through
 * withApiRetryLoggingResult, logging, and the mapping of responses and exceptions into ApiResult
 * values. Upload progress lives in caller-owned state flows and a CopyOnWriteArrayList that are
 * passed through, and calculateTotalProgress reduces such a list to one fraction.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import android.util.Log

import com.elsadex.instaxbo19.evocinema.data.FileUploadProgress
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceBackupWithApiKey
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceNoAuth
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.TokenExpiredException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResponse
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.BackupDataValidationResponse
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.BackupStorageResponse
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.backup.BackupValidateRequest
import com.elsadex.instaxbo19.evocinema.di.ApiKeyRetrofitBackup
import com.elsadex.instaxbo19.evocinema.di.NoAuthRetrofit
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider
import com.elsadex.instaxbo19.evocinema.utility.withApiRetryLoggingResult
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.AppErrorCodes

import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

class BackupAndRestoreRepository @Inject constructor(
    @ApiKeyRetrofitBackup
    internal val networkService: NetworkServiceBackupWithApiKey,
    @NoAuthRetrofit
   internal val networkServiceNoAuth: NetworkServiceNoAuth,
    private val dispatcherProvider: DispatcherProvider
) {
    @JvmField val TAG = "BackupAndRestoreReposit"

    /**
     * Reads a snapshot of every entry's uploadedSize and divides the sum by the summed totalSize.
     * For example, 50 of 100 plus 150 of 200 gives 200 / 300, about 0.67. An empty list, or totals
     * summing to zero, returns 0f instead of dividing by zero.
     */
    internal fun calculateTotalProgress(fileUploadProgressList: List<FileUploadProgress>): Float {
        val totalUploadedSize = fileUploadProgressList.map { it.uploadedSize.value }.sum()
        val totalFileSize = fileUploadProgressList.map { it.totalSize }.sum()
        return if (totalFileSize > 0) totalUploadedSize.toFloat() / totalFileSize.toFloat() else 0f
    }

    //Network call to fetch backup storage, limit, quote, etc
    private fun getBackStorageApiResponse(): Flow<ApiResponse<BackupStorageResponse>> {
        // The flow builder hands its own collector to the directory flow object, so whatever that
        // object emits becomes this flow's output.
        return flow { BackupStorageDirectoryFlow(this@BackupAndRestoreRepository)(this) }
    }

    //WithApiRetry is applied
    fun getBackStorageData(): Flow<ApiResult<BackupStorageResponse>> {
        return flow {
            // The inner pipeline emits nothing that is used: the catch and map blocks emit
            // straight into the outer flow's collector, and collect only drives the inner chain.
            getBackStorageApiResponse()
                .flowOn(dispatcherProvider.io)
                .withApiRetryLoggingResult(apiName = "getBackStorageData", maxRetry = 3)
                .catch { cause ->
                    cause.message?.let { errorMessage ->
                        Log.e(TAG, errorMessage)
                    } ?: Log.e(TAG, cause.stackTraceToString())
                    // Because catch sits after the retry step, only a failure that is left once
                    // retries are done reaches this block.
                    this@flow.emit(ApiResult.ApiFailed(AppErrorCodes.SERVER_COMMUNICATION_ERROR.value))
                }.map { response ->
                    val retryCount = response.retryCount
                    Log.d(TAG, "getBackStorageData: $retryCount")
                    val data = response.result.data
                    // A success needs both the OK status code and non-null data; a missing body
                    // with an OK status is reported as a failure.
                    if (response.result.status == ApiErrorCodes.OK.value && data != null) {
                        emit(
                            ApiResult.ApiSuccess(
                                data = data,
                                retryCount = retryCount
                            )
                        )
                    } else {
                        emit(ApiResult.ApiFailed(AppErrorCodes.SERVER_COMMUNICATION_ERROR.value))
                    }
                }.collect {
                    Log.d(TAG, "getBackStorageData: collected")
                }
        }
    }

    fun uploadMedia(
        url: String,
        file: File,
        uploadedSize: MutableStateFlow<Long>,
        fileUploadProgressList: CopyOnWriteArrayList<FileUploadProgress>,
        sharedProgressState : MutableStateFlow<Float>
    ): Flow<Int> {
        // This log runs when uploadMedia is called, not when the returned flow is collected.
        Log.d(TAG, "uploadMedia: url $url file size: ${file.length()}")
        return flow {
            // The upload object gets the repository and the caller's shared progress holders, so
            // the per-file and overall progress live outside this flow.
            VideoUploadFlow(file, url, this@BackupAndRestoreRepository, uploadedSize, fileUploadProgressList, sharedProgressState)(this)
        }
    }

    //WithApiRetry is applied
    fun validateBackedUp(backupValidateRequest: BackupValidateRequest): Flow<ApiResult<BackupDataValidationResponse>> {
        // Here retry wraps the cold flow directly without flowOn, so the work runs in the
        // collector's context.
        return flow { ValidateBackupFlow(this@BackupAndRestoreRepository, backupValidateRequest)(this) }
            .withApiRetryLoggingResult(apiName = "validateBackup", maxRetry = 2) { cause ->
                Log.e(TAG, "getMediaUploadUrl: retry error: ${cause.localizedMessage}")
                // An expired token is not retried
                cause !is TokenExpiredException
            }.map { response ->
                when (val result = response.result) {
                    is ApiResult.ApiSuccess -> {
                        // The success is rebuilt only to attach the retry count from the wrapper;
                        // failures pass through unchanged.
                        ApiResult.ApiSuccess(data = result.data, retryCount = response.retryCount)
                    }

                    is ApiResult.ApiFailed -> {
                        result
                    }
                }
            }
            .catch {
                // This catch comes after map, so an exception from any earlier step, including one
                // left after retries, ends as a single ApiFailed emission.
                emit(ApiResult.ApiFailed(AppErrorCodes.SERVER_COMMUNICATION_ERROR.value))
            }
    }
}
