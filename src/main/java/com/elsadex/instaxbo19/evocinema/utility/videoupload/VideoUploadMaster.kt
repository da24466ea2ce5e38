package com.elsadex.instaxbo19.evocinema.utility.videoupload

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.ServerRegion
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.data.local.MediaUpload
import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadConfirmReq
import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.TokenExpiredException
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.GenerateTokenRepository
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.VideoUploadRepository
import com.elsadex.instaxbo19.evocinema.utility.ChecksumUtils
import com.elsadex.instaxbo19.evocinema.utility.VideoUtils
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider
import com.elsadex.instaxbo19.evocinema.utility.network.NetworkHelper
import com.elsadex.instaxbo19.evocinema.utility.videodownld.DownloadVideoUtils
import com.elsadex.instaxbo19.evocinema.utility.videodownld.VideoUtilListener
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.MediaType
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.retry

class VideoUploadMaster @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val videoUploadRepository: VideoUploadRepository,
    internal val generateTokenRepository: GenerateTokenRepository,
    internal val dispatcherProvider: DispatcherProvider,
    private val networkHelper: NetworkHelper
) {
    @JvmField internal val TAG = "VideoUploadMaster"

    internal val _mediaUploadStatus = MutableLiveData<MediaUploadStatus>()
    val mediaUploadStatus: LiveData<MediaUploadStatus> = _mediaUploadStatus

    internal val _tokenExpired = MutableLiveData<Boolean>()
    val tokenExpired: LiveData<Boolean> = _tokenExpired

    internal val _newTokenGenerated = MutableLiveData<String>()
    val newTokenGenerated: LiveData<String> = _newTokenGenerated

    internal val _noInternet = MutableLiveData<Boolean>()
    val noInternet: LiveData<Boolean> = _noInternet

    val progressPercent = MutableStateFlow(0)
    /**
     * Generates a new authentication token.
     *
     * @param context The application context.
     */
    fun generateToken(context: Context) {
        Log.d(TAG, "generateToken: invoked")
        if (checkInternetConnection()) {
            CoroutineScope(dispatcherProvider.io).launch {
                generateTokenRepository.generateToken(context)
                    .flowOn(dispatcherProvider.io)
                    .catch {
                        Log.e(TAG, "generateToken - catch : ${it.localizedMessage}")
                        handleApiError(it)
                    }.collect(TokenResultCollector(this@VideoUploadMaster))
            }
        } else {
            CoroutineScope(dispatcherProvider.main).launch {
                _noInternet.postValue(true)
            }
        }
    }

    /**
     * Resets the progress percentage.
     */
    fun resetProgress() {
        progressPercent.value = 0
    }

    /**
     * Uploads videos to the server.
     *
     * @param galleryItems List of ECGalleryItem objects to be uploaded.
     * @param function The function identifier for the upload process.
     */
    fun uploadVideos(galleryItems: List<ECGalleryItem>, function: String) {
        Log.d(TAG, "uploadVideos: invoked")
        when {
            checkInternetConnection() -> {
                CoroutineScope(dispatcherProvider.main).launch {
                    // UploadStarted is posted before the token check, so observers see a start
                    // even when tokenExpired follows.
                    _mediaUploadStatus.postValue(MediaUploadStatus.Started())
                }

                if (generateTokenRepository.isTokenAlreadyAvailable()) {
                    Log.d(TAG, "uploadVideos: token have")
                    // All items are processed sequentially in one coroutine. Connectivity and the
                    // token are checked again for each item in startMediaUrlFetch.
                    CoroutineScope(dispatcherProvider.io).launch {
                        galleryItems.forEach {
                            uploadSingleVideo(it, function)
                        }
                    }
                } else {
                    CoroutineScope(dispatcherProvider.main).launch {
                        _tokenExpired.postValue(true)
                    }
                }
            }

            else -> {
                Log.d(TAG, "uploadVideos: no internet")
                CoroutineScope(dispatcherProvider.main).launch {
                    _noInternet.postValue(true)
                }
            }
        }
    }

    /**
     * Uploads a single video and thumbnail to the server.
     *
     * @param item The ECGalleryItem object to be uploaded.
     * @param function The function identifier for the upload process.
     */
    internal suspend fun uploadSingleVideo(item: ECGalleryItem, function: String?) {
        withContext(dispatcherProvider.io) {
            Log.d(TAG, "uploadSingleVideo: invoked")
            val uid = item.uid
            val cameraId = item.cameraId
            val firmwareVersion = item.firmwareVersion

            // Items without a camera ID or firmware version are skipped silently, with no status
            // posted.
            if(cameraId==null || firmwareVersion==null) return@withContext

            val videoUris = VideoUtils.fetchVideoFileUriPath(context, item)


            val thumbnail = VideoUploadUtils.getMediaThumbnail(item, context)
            Log.d(TAG, "uploadVideo: thumbnail path: $thumbnail")

            if (videoUris.isEmpty())
                return@withContext

            var videoFile: File? = null
            val medias = ArrayList<MediaUpload>()

            // More than one URI is merged first. The listener callbacks are bridged to a
            // CompletableDeferred so that this coroutine suspends until the merge either completes
            // or fails.
            val finalUri: Uri = if (videoUris.size > 1) {
                val deferred = CompletableDeferred<Uri?>()

                val downloadUtils = DownloadVideoUtils(context)
                downloadUtils.setListener(object : VideoUtilListener {
                    override fun onMergeStarted() {
                        Log.d(TAG, "onMergeStarted")
                    }

                    override fun onMergeCompleted(mergedUri: Uri, shootingDate: Date?) {
                        Log.d(TAG, "onMergeCompleted")
                        deferred.complete(mergedUri)
                    }

                    override fun onMergeError(error: String) {
                        Log.e(TAG, "onMergeError: $error")
                        deferred.complete(null)

                    }

                    override fun onSaveToGalleryStarted() {
                    }

                    override fun onSaveToGalleryCompleted(videoUri: Uri?) {
                    }

                    override fun onSaveToGalleryError(error: String) {
                    }

                    override fun onFrameAddStarted() {
                    }

                    override fun onFrameAddedCompleted(videoUri: Uri) {
                    }

                    override fun onFrameAddError(error: String) {
                    }

                    override fun onVideoAddedToImage(videoUri: Uri?) {
                    }
                })
                // The whole list is wrapped as a single group, so every segment is merged into one
                // video rather than merged per group.
                downloadUtils.mergeMultipleVideoGroups(listOf(videoUris), "merged_video_", item.shootingDate)

                // Wait for the merged video URI
                val finalUri = deferred.await()
                // A merge error completes the deferred with null, which drops this item without
                // posting any status.
                finalUri ?: return@withContext
            } else {
                videoUris[0]
            }

            val videoFilePath = FileSaveUtil.getFilePathFromUri(context, finalUri)
            if (videoFilePath != null) {
                videoFile = File(videoFilePath)
            }
            val thumbnailUri = Uri.parse(thumbnail)
            val uri = FileSaveUtil.uriToFileUri(context, thumbnailUri)
            if (videoFile != null && uri != null && uid!=null) {
                // The order matters: the video goes at index 0 and the thumbnail at 1, matching
                // the upload URL indexes. Both entries are added only when the video path, the
                // thumbnail file URI and the uid all resolve; otherwise nothing is uploaded.
                medias.add(MediaUpload(MediaType.MEDIA_VIDEO, videoFile, uid = uid))
                medias.add(MediaUpload(MediaType.MEDIA_IMAGE, uri, uid = uid))

            }
            if (medias.isNotEmpty()) {
                item.cameraId?.let { cameraId ->
                    item.firmwareVersion?.let { firmwareVersion ->
                        item.qrUrl?.split('/')?.last()?.takeIf { it.isNotEmpty() }?.let { qrId ->
                            startMediaUrlFetch(
                                medias,
                                qrId,
                                cameraId,
                                firmwareVersion,
                                item,
                                function
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * Starts the process of fetching upload URLs.
     *
     * @param mediaFiles List of MediaUpload objects to be uploaded.
     * @param uid Identifier taken from the last segment of the item's QR URL.
     * @param cameraId Camera ID.
     * @param firmwareVersion Firmware version.
     * @param item ECGalleryItem object to be uploaded.
     * @param function The function identifier for the upload process.
     */
    private fun startMediaUrlFetch(
        mediaFiles: List<MediaUpload>,
        uid: String,
        cameraId: String,
        firmwareVersion: String,
        item: ECGalleryItem,
        function: String?
    ) {
        // These checks repeat per item because the merge and file resolution can take long enough
        // for connectivity or the token to change.
        if (checkInternetConnection()) {
            if (generateTokenRepository.isTokenAlreadyAvailable()) {
                getMediaUrl(mediaFiles, uid, cameraId, firmwareVersion, item, function)
            } else {
                CoroutineScope(dispatcherProvider.main).launch {
                    _tokenExpired.postValue(true)
                }
            }
        } else {
            CoroutineScope(dispatcherProvider.main).launch {
                _noInternet.postValue(true)
            }
        }
    }

    /**
     * Fetches the upload URLs for the media files and uploads them.
     */
    private fun getMediaUrl(
        mediaFiles: List<MediaUpload>,
        uid: String,
        cameraId: String,
        firmwareVersion: String,
        item: ECGalleryItem,
        function: String?
    ) {
        // Checksums are stored on each MediaUpload before the URL request and are sent later in
        // the confirmation. If calculateMD5 returns null, the file keeps its previous checkSum.
        updateChecksumValue(mediaFiles)
        CoroutineScope(dispatcherProvider.io).launch {
            UploadUrlCollectJob(
                this@VideoUploadMaster, uid, cameraId, firmwareVersion, function ?: "", mediaFiles, item
            )(this)
        }
    }

    /**
     * Updates the checksum value for the media files.
     *
     * @param mediaFiles List of MediaUpload objects.
     */
    private fun updateChecksumValue(mediaFiles: List<MediaUpload>) {
        mediaFiles.forEach { mediaUpload ->
            ChecksumUtils.calculateMD5(mediaUpload.file, true)?.let { md5 ->
                mediaUpload.checkSum = md5
            }
        }
    }

    /**
     * Uploads a media file to the server.
     *
     * @param uploadUrl The URL to upload the media file.
     * @param file The media file to be uploaded.
     * @param progressFlow The progress flow to track the upload progress.
     * @param function The function identifier for the upload process.
     * @return True if the upload is successful, false otherwise.
     */
    internal suspend fun uploadMedia(
        uploadUrl: String?,
        file: File,
        progressFlow: MutableStateFlow<Long>,
        function: String?,
    ): Boolean {
        Log.d(TAG, "uploadVideo: uploading file: ${file.name}")

        return try {
            var retryAttempt = 0
            var uploaded = true
            videoUploadRepository.uploadMedia(uploadUrl ?: "", file, progressFlow)
                .flowOn(dispatcherProvider.io)
                .retry(3) { throwable ->
                    Log.d(TAG, "uploadMedia: retry due to ${throwable.localizedMessage}")
                    val retrofitExceptionErrorCode =
                        ApiErrorHandler.getRetrofitExceptionErrorCode(throwable)
                    Log.d("Retry", "Retrying ${"uploadMedia"}, attempt $retryAttempt due to: ${throwable.localizedMessage}")
                    val serverRegion = if (Helper.isChineseRegion) ServerRegion.CHINA else ServerRegion.WW
                    // Analytics and non-fatal events are only recorded when a function identifier
                    // was given.
                    function?.let {
                        InstaxAnalytics.shared.uploadFailureEvent(
                            it,
                            serverRegion.value,
                            retryAttempt,
                            retrofitExceptionErrorCode.toString()
                        )
                        AppEventHandler.logNonFatalEvent(
                            retrofitExceptionErrorCode,
                            AppEventHandler.getAPIErrorMessage(retrofitExceptionErrorCode)
                        )
                    }
                    // The counter is incremented after reporting, so the first retry is logged as
                    // attempt 0.
                    retryAttempt++
                    delay(1000)
                    true
                }
                .collect { success ->
                    Log.d(TAG, "uploadVideo: uploaded: $success")
                    uploaded = success
                    if (success) {
                        Log.d(TAG, "uploadMedia: deleting file from cache folder: ${file.name}")
                        // The local copy is deleted only after an emission reports success.
                        File(file.absolutePath).delete()
                    }

                }
            // This is the last value the flow emitted, or true if it completed without emitting.
            uploaded
        } catch (e: Exception) {
            Log.e(TAG, "uploadMedia failed: ${e.localizedMessage}")
            val retrofitExceptionErrorCode = ApiErrorHandler.getRetrofitExceptionErrorCode(e)
            // LiveData.value must be set on the main thread, hence the switch before assigning.
            withContext(dispatcherProvider.main) {
                _mediaUploadStatus.value = MediaUploadStatus.Failed(retrofitExceptionErrorCode.toString())
            }
            false
        }
    }

    /**
     * Confirms the upload of media files.
     *
     * @param mediaFiles List of MediaUpload objects.
     * @param uid Identifier taken from the last segment of the item's QR URL.
     * @param item ECGalleryItem object to be uploaded.
     * @param function The function identifier for the upload process.
     */
    internal fun confirmMediaUpload(
        mediaFiles: List<MediaUpload>,
        uid: String?,
        item: ECGalleryItem,
        function: String?
    ) {
        Log.d(TAG, "confirmMediaUpload: called")
        // Files with a null or empty uid are dropped. Both entries from uploadSingleVideo share
        // one uid, so this normally yields a single confirmation call.
        val groupedMediaFiles = mediaFiles
            .filter { it.uid.isNotEmpty() }
            .groupBy { it.uid }
        CoroutineScope(dispatcherProvider.io).launch {
            uploadScopeCoroutine(groupedMediaFiles, uid ?: "", this@VideoUploadMaster, item, function ?: "")
        }
    }

    /**
     * Calls the media upload confirmation API.
     *
     * @param uid Identifier taken from the last segment of the item's QR URL.
     * @param request MediaUploadConfirmReq object.
     * @param item ECGalleryItem object to be uploaded.
     * @param function The function identifier for the upload process.
     */
    internal suspend fun callMediaUploadConfirmApi(
        uid: String?,
        request: MediaUploadConfirmReq,
        item: ECGalleryItem,
        function: String?
    ) {
        Log.d(TAG, "callMediaUploadConfirmApi: $request")
        videoUploadRepository.getMediaUploadConfirmation(request, function ?: "")
            .flowOn(dispatcherProvider.io)
            .catch { error -> ConfirmErrorHandler(this@VideoUploadMaster)(error) }
            .collect(ConfirmResultCollector(this@VideoUploadMaster, item, uid ?: "", request))
    }

    /**
     * Handles API errors.
     *
     * @param error The API error.
     */
    internal fun handleApiError(error: Throwable) {
        Log.d(TAG, "handleApiError: $error")
        // An expired token is reported through tokenExpired instead of as an upload failure.
        if (error is TokenExpiredException) {
            CoroutineScope(dispatcherProvider.main).launch {
                TokenExpiryJob(this@VideoUploadMaster)(this)
            }
        } else {
            CoroutineScope(dispatcherProvider.main).launch {
                PublishFailureJob(this@VideoUploadMaster, error)(this)
            }
        }
    }

    /**
     * Checks if the device is connected to the internet.
     *
     * @return True if connected, false otherwise.
     */
    private fun checkInternetConnection(): Boolean {
        return networkHelper.isNetworkConnected()
    }
}
