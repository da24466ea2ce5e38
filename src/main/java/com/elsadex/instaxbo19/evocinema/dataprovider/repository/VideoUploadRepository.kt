/*
 * Builds media-upload requests and wraps three network steps as flows: fetching an upload URL,
 * uploading a file to it, and confirming the upload. The URL and confirmation flows go through
 * withApiRetryLoggingResult, which emits each result with a retry count. A map step then copies
 * that count into ApiSuccess and passes ApiFailed through unchanged. The upload flow is reduced to
 * a Boolean success flag.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadConfirmReq
import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadRes
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceNoAuth
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceWithAuth
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.MediaUrl
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.MediaUrlReq
import com.elsadex.instaxbo19.evocinema.di.AuthRetrofit
import com.elsadex.instaxbo19.evocinema.di.NoAuthRetrofit
import com.elsadex.instaxbo19.evocinema.utility.withApiRetryLoggingResult
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.media.StringUtil

class VideoUploadRepository @Inject constructor(
    @AuthRetrofit internal val networkServiceAuth: NetworkServiceWithAuth,
    @NoAuthRetrofit internal val networkServiceNoAuth: NetworkServiceNoAuth
) {

    internal val TAG = "VideoUploadRepository"

    // Helper function to get MediaUrlReq
    internal fun getMediaUrlRequest(
        uid: String,
        cameraId: String,
        firmwareVersion: String
    ): MediaUrlReq {
        // In the Chinese region the request also carries a share password, and a stored empty
        // password is replaced with a fixed default so the field is never empty. Other regions
        // send no password. Both branches read the download flag from the shared preferences at
        // call time.
        return if (Helper.isChineseRegion) {
            val password = InstaxPreferences.shared.password
            val sharePassword =
                if (password.isEmpty()) "0000" else password
            MediaUrlReq(
                cameraId = cameraId,
                firmwareVersion = firmwareVersion,
                isDownloadEnabled = InstaxPreferences.shared.isDownloadEnabled,
                uid = uid,
                password = sharePassword
            )
        } else {
            MediaUrlReq(
                cameraId = cameraId,
                firmwareVersion = firmwareVersion,
                isDownloadEnabled = InstaxPreferences.shared.isDownloadEnabled,
                uid = uid
            )
        }
    }

    /**
     * The function label goes to the retry wrapper alongside the fixed operation name for logging.
     * Because catch comes after map, exceptions from the upstream flow and from the mapping both
     * reach UploadErrorHandler. That handler receives the collector, so it can emit in place of
     * the failed value.
     */
    fun getMediaUploadConfirmation(
        mediaUploadConfirmReq: MediaUploadConfirmReq,
        function: String
    ): Flow<ApiResult<MediaUploadRes>> {
        // Retries up to 3 times (not on token expiry) and pairs each result with its retry count
        return flow { ConfirmMediaUploadFlow(this@VideoUploadRepository, mediaUploadConfirmReq).run(this) }
            .withApiRetryLoggingResult("getMediaUploadConfirmation", function) { e ->
                StringUtil.logDebugMessage("getMediaUploadConfirmation: retry exp: ", e.localizedMessage, TAG)
            }
            .map { retryResult ->
                when (val result = retryResult.result) {
                    is ApiResult.ApiSuccess<MediaUploadRes> -> ApiResult.ApiSuccess(
                        result.data,
                        retryResult.retryCount
                    )

                    is ApiResult.ApiFailed -> result
                }
            }.catch { UploadErrorHandler().handle(this, it) }
    }

    /**
     * The operation name logged here is "getMediaUploadUri", which differs from the method name.
     * Unlike the confirmation call, the catch handler receives only the exception, not the
     * collector.
     */
    fun getMediaUploadUrl(
        uid: String,
        cameraId: String,
        firmwareVersion: String,
        function: String
    ): Flow<ApiResult<MediaUrl>> {
        // Retries up to 3 times (not on token expiry) and pairs each result with its retry count
        return FetchMediaUrlFlow(uid, cameraId, firmwareVersion)
            .withApiRetryLoggingResult("getMediaUploadUri", function) { e ->
                StringUtil.logDebugMessage("getMediaUploadUrl: retry error: ", e.localizedMessage, TAG)
            }.map { retryResult ->
                when (val result = retryResult.result) {
                    is ApiResult.ApiSuccess<MediaUrl> -> ApiResult.ApiSuccess(
                        result.data,
                        retryResult.retryCount
                    )

                    is ApiResult.ApiFailed -> result
                }
            }.catch { MediaUrlErrorMapper(it) }
    }

    /**
     * The caller owns uploadedSize. This method only passes it into UploadVideoFlow and neither
     * reads nor resets it.
     */
    fun uploadMedia(url: String, file: File, uploadedSize: MutableStateFlow<Long>): Flow<Boolean> {
        // Each response maps to true only when its code equals UPLOAD_SUCCESS. For example, any
        // other status code emits false rather than throwing.
        return UploadVideoFlow(file, url, uploadedSize).map { resp -> (resp.code() == ApiErrorCodes.UPLOAD_SUCCESS.value) }
    }
}
