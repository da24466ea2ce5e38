/*
 * Backs one gallery tab by exposing its items as a flow and running deletion, favourite toggling,
 * token generation and media upload, with each result reported through LiveData fields and a
 * progress StateFlow. Deletion first splits the selection into uploaded QR-print items and the
 * rest. QR items need a token and a server call before their local rows are removed, while the
 * rest are removed locally. Upload runs as a chain: startMediaUrlFetch checks for a token,
 * getMediaUrl fetches upload URLs and starts one upload per file, each successful upload bumps a
 * shared counter, and the last one triggers the confirmation call. A missing or expired token is
 * posted on tokenExpired, tagged with the interrupted operation so it can be retried after
 * generateToken.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elsadex.instaxbo19.analytics.DeletedItemType
import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.ServerRegion
import com.elsadex.instaxbo19.analytics.LogCollection
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.data.local.DeleteMediaStatus
import com.elsadex.instaxbo19.evocinema.data.local.MediaUpload
import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadConfirmReq
import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus
import com.elsadex.instaxbo19.evocinema.data.local.QRDeleteData
import com.elsadex.instaxbo19.evocinema.data.local.TokenGenerated
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.TokenExpiredException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.MediaUrl
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.GenerateTokenRepository
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.VideoDeleteRepository
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.VideoUploadRepository
import com.elsadex.instaxbo19.evocinema.utility.ChecksumUtils
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider
import com.elsadex.instaxbo19.evocinema.utility.network.NetworkHelper
import com.elsadex.instaxbo19.evocinema.utility.withApiRetryLoggingResult
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECGalleryStatus
import com.elsadex.instaxbo19.util.ECGalleryTab
import com.elsadex.instaxbo19.util.ECPrintType
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.MediaType
import com.elsadex.instaxbo19.util.OPERATIONS

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The tab arrives through the assisted factory at the end of the class, and the other dependencies
 * come from injection.
 */
class ECGalleryViewModel @AssistedInject constructor(
    private val videoUploadRepository: VideoUploadRepository,
    internal val generateTokenRepository: GenerateTokenRepository,
    internal val videoDeleteRepository: VideoDeleteRepository,
    internal val dispatcherProvider: DispatcherProvider,
    private val networkHelper: NetworkHelper,
    @Assisted private val tab: ECGalleryTab
) : ViewModel() {

    /**
     * Each collection of the returned cold flow builds a new GalleryItemsLoader and hands it this
     * flow's collector, so every observer triggers its own load.
     */
    private fun getGalleryItemsForTab(tab: ECGalleryTab): Flow<List<ECGalleryItem>> {
        return flow {
            GalleryItemsLoader(tab, this).execute()
        }
    }

    /**
     * Built once at construction from the assisted tab. flowOn moves the loader's work to the io
     * dispatcher, while collectors stay on their own context.
     */
    val galleryItems = getGalleryItemsForTab(tab)
        .flowOn(dispatcherProvider.io)

    @JvmField internal val TAG = "ECGalleryViewModel"
    internal val _galleryOperationStatus = MutableLiveData<ECGalleryStatus>()
    val galleryOperationStatus: LiveData<ECGalleryStatus>
        get() = _galleryOperationStatus

    internal val _tokenExpired = MutableLiveData<OPERATIONS>()
    val tokenExpired: LiveData<OPERATIONS>
        get() = _tokenExpired

    internal val _newTokenGenerated = MutableLiveData<TokenGenerated>()
    val newTokenGenerated: LiveData<TokenGenerated>
        get() = _newTokenGenerated

    internal val _deleteMediaStatus = MutableLiveData<DeleteMediaStatus>()
    val deleteMediaStatus: LiveData<DeleteMediaStatus>
        get() = _deleteMediaStatus

    internal val _noInternet = MutableLiveData<Boolean>()
    val noInternet: LiveData<Boolean>
        get() = _noInternet

    /**
     * Holds the percentage of the current batch's bytes uploaded, from 0 to 100. The combine
     * collector in getMediaUrl writes it, and resetProgress sets it back to 0.
     */
    val progressPercent = MutableStateFlow(0)

    internal val _mediaUploadStatus = MutableLiveData<MediaUploadStatus>()
    val mediaUploadStatus: LiveData<MediaUploadStatus>
        get() = _mediaUploadStatus

    /**
     * Batch state for one upload run, reset in getMediaUrl. mediaUploadList supplies the checksums
     * to confirmMediaUpload, and the confirmation fires when mediaUploadedSuccessCount reaches
     * mediaUploadCount.
     */
    private val mediaUploadList = arrayListOf<MediaUpload>()
    private var mediaUploadCount = 0
    private var mediaUploadedSuccessCount = 0
    internal var mediaUploadFailureCount = 0

    fun checkInternetConnection(): Boolean {
        return networkHelper.isNetworkConnected()
    }

    /**
     * Must be called on the main thread, because the QR path sets _deleteMediaStatus.value
     * directly. With no network, only the non-QR items are deleted locally, and the QR count is
     * reported as the failure count with APP_NO_INTERNET_ERROR. For example, 3 selected items with
     * 1 QR item give 2 rows removed and apiFailureCount 1.
     */
    fun deleteSelectedItemsFromGalleryDb(selectedGalleryData: List<ECGalleryItem>) {
        Log.d(TAG, "deleteSelectedItemsFromGalleryDb: ")
        _galleryOperationStatus.postValue(ECGalleryStatus.LOADING)
        val deleteQRGalleryData = getDeleteQRGalleryData(selectedGalleryData)
        if (!checkInternetConnection()) {
            deleteGalleryItemFromDb(
                deleteQRGalleryData.notQRDataForDeletion,
                deleteQRGalleryData.qrDataForDeletion.size,
                ApiErrorCodes.APP_NO_INTERNET_ERROR.value
            )
        } else {
            // QR items with no token: nothing is deleted, and DELETE is emitted so the observer
            // can get a token and retry.
            if (deleteQRGalleryData.qrDataForDeletion.isNotEmpty() && !generateTokenRepository.isTokenAlreadyAvailable()) {
                viewModelScope.launch {
                    MarkTokenExpiredForDelete()
                }
            } else {
                // With a token, QR items go to the server first through DeleteSelectedItemsLambda
                // on io. A selection without QR items skips the network and is deleted locally in
                // full.
                if (deleteQRGalleryData.qrDataForDeletion.isNotEmpty()) {
                    _deleteMediaStatus.value = DeleteMediaStatus.Started()
                    viewModelScope.launch(dispatcherProvider.io) {
                        DeleteSelectedItemsLambda(this@ECGalleryViewModel, deleteQRGalleryData)
                    }
                } else {
                    deleteGalleryItemFromDb(selectedGalleryData)
                }
            }
        }

    }

    /**
     * With no network, only _noInternet is set to true. Nothing here ever sets it back to false.
     */
    fun generateToken(context: Context, operations: OPERATIONS) {
        if (checkInternetConnection()) {
            viewModelScope.launch(dispatcherProvider.io) {
                GenerateTokenTask(this@ECGalleryViewModel, context, operations).execute()
            }
        } else {
            viewModelScope.launch(dispatcherProvider.main) {
                _noInternet.value = true
            }
        }
    }

    fun resetProgress() {
        progressPercent.value = 0
    }

    /**
     * Only announces Started or a no-internet Failed. The upload itself begins in
     * startMediaUrlFetch.
     */
    fun showMediaUploadProgress() {
        if (checkInternetConnection()) {
            viewModelScope.launch(dispatcherProvider.main) {
                _mediaUploadStatus.postValue(MediaUploadStatus.Started())
            }
        } else {
            viewModelScope.launch(dispatcherProvider.main) {
                _mediaUploadStatus.postValue(MediaUploadStatus.Failed(ApiErrorCodes.APP_NO_INTERNET_ERROR.value.toString()))
            }
        }
    }

    /**
     * Without a stored token nothing is uploaded, and UPLOAD is posted on tokenExpired instead.
     */
    fun startMediaUrlFetch(
        mediaFiles: List<MediaUpload>,
        uid: String,
        cameraId: String,
        firmwareVersion: String,
        item: ECGalleryItem
    ) {
        if (generateTokenRepository.isTokenAlreadyAvailable()) {
            getMediaUrl(mediaFiles, uid, cameraId, firmwareVersion, item)
        } else {
            viewModelScope.launch(dispatcherProvider.main) {
                _tokenExpired.value =
                    OPERATIONS.UPLOAD
            }
        }
    }

    /**
     * Resets the batch counters and list before any coroutine starts, so counts from an earlier
     * run cannot trigger this run's confirmation.
     */
    private fun getMediaUrl(
        mediaFiles: List<MediaUpload>,
        uid: String,
        cameraId: String,
        firmwareVersion: String,
        item: ECGalleryItem
    ) {
        // Checksums are computed on the calling thread before the URL request. They are later read
        // back from the same MediaUpload objects in confirmMediaUpload.
        updateChecksumValue(mediaFiles)
        mediaUploadedSuccessCount = 0
        mediaUploadFailureCount = 0

        mediaUploadList.clear()
        mediaUploadList.addAll(mediaFiles)
        mediaUploadCount = mediaFiles.size
        viewModelScope.launch(dispatcherProvider.io) {
            videoUploadRepository.getMediaUploadUrl(
                uid,
                cameraId,
                firmwareVersion,
                Function.GALLERY.value
            )
                .flowOn(dispatcherProvider.io)
                .catch {
                    // An exception from the URL request ends the flow here. handleApiError turns
                    // it into a token-expiry status or a failed upload status.
                    handleApiError(it)
                }.map {
                    when (it) {
                        is ApiResult.ApiSuccess -> {
                            // Creates one byte counter per file name. Files that share a name
                            // collapse into a single entry, which both of their uploads then
                            // write.
                            val fileSizeMap = mediaFiles.associate { mediaFile ->
                                mediaFile.file.name to MutableStateFlow(0L)
                            }
                            // This collector never ends by itself, because combine over StateFlows
                            // does not complete. It stays a child of the surrounding io coroutine.
                            launch(Dispatchers.Main) {
                                val totalFileSize = mediaFiles.sumOf { mediaFile -> mediaFile.file.length() }
                                combine(fileSizeMap.values) { values ->
                                    values.sum()
                                }.collectLatest { totalSize ->
                                    // Share of all files' bytes uploaded so far
                                    if (totalFileSize > 0) {
                                        // Uses integer math on Longs: 500 of 2000 bytes gives
                                        // 500*100/2000 = 25. The size check above avoids dividing
                                        // by zero when every file is empty.
                                        progressPercent.value = (totalSize * 100 / totalFileSize).toInt()
                                    }
                                }
                            }
                            Log.d(TAG, "getMediaUrl: retry count: ${it.retryCount}")
                            // Videos go to videoUploadUrl and images to thumbnailUploadUrl, both
                            // taken from the same MediaUrl response.
                            mediaFiles.map { media ->
                                val url: String = when (media.mediaType) {
                                    MediaType.MEDIA_VIDEO -> (it.data as MediaUrl).videoUploadUrl

                                    MediaType.MEDIA_IMAGE -> (it.data as MediaUrl).thumbnailUploadUrl
                                }
                                // uploadMedia only launches its own coroutine and returns. As a
                                // result, awaitAll finishes once every upload has started, not
                                // when the uploads complete.
                                async {
                                    uploadMedia(url, media.file, fileSizeMap[media.file.name]!!, uid, item)
                                }
                            }.awaitAll()
                        }

                        is ApiResult.ApiFailed -> {
                            // A failed URL request posts its error code and starts no uploads.
                            viewModelScope.launch(dispatcherProvider.main) {
                                _mediaUploadStatus.postValue(MediaUploadStatus.Failed(error = it.errorCode.toString()))
                            }
                        }
                    }
                }.collect {
                    Log.d(TAG, "getMediaUrl: $it")
                }
        }
    }

    /**
     * When calculateMD5 returns null, the file keeps whatever checkSum it already had.
     */
    private fun updateChecksumValue(mediaFiles: List<MediaUpload>) {
        mediaFiles.forEach { item ->
            ChecksumUtils.calculateMD5(item.file, true)
                ?.let { item.checkSum = it }
        }
    }

    /**
     * Shared by the URL, upload and confirmation calls. A token expiry posts UPLOAD so the whole
     * upload can be retried, and posts SUCCESS to clear the gallery loading state. Any other error
     * posts Failed with the code that ApiErrorHandler maps it to.
     */
    internal fun handleApiError(e: Throwable) {
        Log.d(TAG, "handleApiError: $e")
        if (e is TokenExpiredException) {
            viewModelScope.launch(dispatcherProvider.main) {
                _tokenExpired.value = OPERATIONS.UPLOAD
                _galleryOperationStatus.postValue(ECGalleryStatus.SUCCESS)
            }
        } else {
            viewModelScope.launch(dispatcherProvider.main) {
                _mediaUploadStatus.value = MediaUploadStatus.Failed(
                    error = ApiErrorHandler.getRetrofitExceptionErrorCode(e).toString()
                )
            }
        }
    }

    /**
     * Each upload runs in its own viewModelScope coroutine and writes the bytes sent into
     * uploadedSize. Every value that reaches map counts as one success, and the value that makes
     * the count equal mediaUploadCount starts the confirmation; with two files, the second success
     * triggers it. A failure goes to handleApiError and never increments the count, so that batch
     * is not confirmed.
     */
    internal fun uploadMedia(
        url: String,
        file: File,
        uploadedSize: MutableStateFlow<Long>,
        uid: String,
        item: ECGalleryItem
    ) {
        viewModelScope.launch(dispatcherProvider.main) {
            Log.d(TAG, "uploadVideo: file: $file")
            videoUploadRepository.uploadMedia(url, file, uploadedSize)
                .flowOn(dispatcherProvider.io)
                .withApiRetryLoggingResult("uploadMedia", Function.GALLERY.value) { exp ->
                    Log.d(TAG, "getMediaUploadConfirmation: retry exp: ${exp.localizedMessage}")
                }
                .catch {
                    Log.d(TAG, "uploadVideo catch: $it")
                    handleApiError(it)
                }.map {
                    Log.d(TAG, "uploadVideo: map $it")
                    mediaUploadedSuccessCount += 1
                    if (mediaUploadCount == mediaUploadedSuccessCount) {
                        confirmMediaUpload(uid, item)
                    }
                }.collect()
        }
    }

    /**
     * Takes one checksum per media type from the batch list. If a type appears more than once, the
     * last one wins, and a type absent from the batch keeps its initial value.
     */
    private fun confirmMediaUpload(
        uid: String, item: ECGalleryItem
    ) {
        Log.d(TAG, "confirmMediaUpload: api called")
        var checkSumImage = ""
        var checkSumVideo = ""
        mediaUploadList.map {
            when (it.mediaType) {
                MediaType.MEDIA_VIDEO ->
                    checkSumVideo = it.checkSum
                MediaType.MEDIA_IMAGE ->
                    checkSumImage = it.checkSum
            }
        }

        val mediaUploadConfirmReq = MediaUploadConfirmReq(checkSumImage, uid, checkSumVideo)
        Log.d(TAG, "confirmMediaUpload: $mediaUploadConfirmReq")
        callMediaUploadConfirmApi(mediaUploadConfirmReq, item)
    }

    private fun callMediaUploadConfirmApi(
        mediaUploadConfirmReq: MediaUploadConfirmReq,
        item: ECGalleryItem
    ) {
        // On success, the status becomes Completed and an analytics event records the region, the
        // download-log permission and the retry count. The event is skipped when the item has no
        // uid.
        viewModelScope.launch(dispatcherProvider.main) {
            videoUploadRepository.getMediaUploadConfirmation(
                mediaUploadConfirmReq,
                Function.GALLERY.value
            )
                .flowOn(dispatcherProvider.io)
                .catch {
                    handleApiError(it)
                }.map {
                    Log.d(TAG, "callMediaUploadConfirmApi: $it")
                    when (it) {
                        is ApiResult.ApiSuccess -> {
                            _mediaUploadStatus.value = MediaUploadStatus.Completed()
                            val region = (if (Helper.isChineseRegion) {
                                ServerRegion.CHINA.value
                            } else {
                                ServerRegion.WW.value
                            })
                            val downloadAllow = (if (InstaxPreferences.shared.isDownloadEnabled) {
                                LogCollection.ALLOW.value
                            } else {
                                LogCollection.NOT_ALLOW.value
                            })
                            item.uid?.let { itemUid ->
                                InstaxAnalytics.shared.qrPrintUploadSuccessEvent(
                                    mediaUploadConfirmReq.uid,
                                    itemUid,
                                    region,
                                    downloadAllow,
                                    it.retryCount
                                )
                            }
                        }

                        is ApiResult.ApiFailed -> {
                            _mediaUploadStatus.value = MediaUploadStatus.Failed(error = it.errorCode.toString())
                        }
                    }
                }.collect()
        }

    }

    /**
     * Compares the number of uids the server deleted with the number of QR items. If they are
     * equal, the whole selection is removed locally. Otherwise, the non-QR items are removed along
     * with each QR item whose uid matches a returned uid. Every returned uid that matches no QR
     * item adds one to the failure count, which is reported with APP_NO_INTERNET_ERROR.
     */
    internal fun deleteQRGalleryItems(
        qrDeleteData: QRDeleteData,
        deletedUids: List<String>
    ) {
        if (qrDeleteData.qrDataForDeletionUids.size == deletedUids.size) {
            //all are deleted
            deleteGalleryItemFromDb(qrDeleteData.totalSelectedData)
        } else {
            //some are deleted
            val listToDelete = arrayListOf<ECGalleryItem>()
            listToDelete.addAll(qrDeleteData.notQRDataForDeletion)
            var apiFailureDeleteCount = 0
            deletedUids.map { uid ->
                val galleryItem = qrDeleteData.qrDataForDeletion.find { galleryItem ->
                    galleryItem.uid == uid
                }
                galleryItem?.let {
                    listToDelete.add(it)
                } ?: run {
                    //error delete
                    apiFailureDeleteCount++
                }
            }
            deleteGalleryItemFromDb(
                listToDelete,
                apiFailureDeleteCount,
                ApiErrorCodes.APP_NO_INTERNET_ERROR.value
            )
        }
    }

    /**
     * Launches the database removal on io and the Completed status on main as two separate
     * coroutines. Observers are therefore not guaranteed to see Completed after the rows are gone.
     * The defaults of 0 mean no failures and no error code.
     */
    internal fun deleteGalleryItemFromDb(
        galleryItems: List<ECGalleryItem>,
        deleteApiFailureCount: Int = 0,
        errorCode: Int = 0
    ) {
        viewModelScope.launch(dispatcherProvider.io) {
            DeleteGalleryItemsLambda(galleryItems, this@ECGalleryViewModel)
        }
        viewModelScope.launch(dispatcherProvider.main) {
            _deleteMediaStatus.value = DeleteMediaStatus.Completed(
                apiFailureCount = deleteApiFailureCount,
                errorCode = errorCode
            )
            _galleryOperationStatus.postValue(ECGalleryStatus.SUCCESS)
        }
    }

    /**
     * Maps each item to one analytics type and logs it. The branches are checked in order: an
     * IMAGE or VIDEO counts as PHOTO or VIDEO only with the default print type, and any PROJECT
     * counts as PROJECT. A VIDEO item with VIDEO_PRINT falls through to SIMPLE_PRINT. An item that
     * matches no branch is not logged.
     */
    internal fun handleDeleteLog(galleryItems: List<ECGalleryItem>) {
        galleryItems.map { galleryItems ->
            val data = when {
                galleryItems.galleryItemType == ECGalleryItemType.IMAGE.value &&
                        galleryItems.printType == ECPrintType.DEFAULT.value -> {
                    DeletedItemType.PHOTO.value
                }
                galleryItems.galleryItemType == ECGalleryItemType.VIDEO.value &&
                        galleryItems.printType == ECPrintType.DEFAULT.value -> {
                    DeletedItemType.VIDEO.value
                }
                galleryItems.galleryItemType == ECGalleryItemType.PROJECT.value -> {
                    DeletedItemType.PROJECT.value
                }
                (galleryItems.printType == ECPrintType.VIDEO_PRINT.value ||
                        galleryItems.printType == ECPrintType.IMAGE_PRINT.value) -> {
                    DeletedItemType.SIMPLE_PRINT.value
                }
                galleryItems.printType == ECPrintType.VIDEO_QR_PRINT.value -> {
                    DeletedItemType.QR_PRINT.value
                }
                else -> {
                    null
                }
            }
            data?.let {
                InstaxAnalytics.shared.logGalleryDelete(
                    itemType = it
                )
            }
        }
    }


    /**
     * A token expiry marks DELETE for a retry; any other throwable, or null, posts the delete
     * error code it maps to.
     */
    internal fun handleDeleteApiError(e: Throwable?) {
        Log.d(TAG, "handleApiError: $e")
        if (e is TokenExpiredException) {
            viewModelScope.launch(dispatcherProvider.main) {
                _tokenExpired.value = OPERATIONS.DELETE
            }
        } else {
            // viewModelScope's own main dispatcher runs this launch, since no dispatcher is
            // passed.
            viewModelScope.launch {
                PostDeleteMediaError(e)
            }
        }
    }

    /**
     * Splits the selection into QR and non-QR items. An item counts as server-side QR only if its
     * print type is VIDEO_QR_PRINT, isQRCodeUploadPending is exactly false, and its qrUrl has a
     * non-empty last path segment; for example, "a/b/xyz" gives the id "xyz". A null pending flag,
     * a null URL, or a URL ending in '/' puts the item with the local-only items. The full
     * selection is kept as totalSelectedData.
     */
    private fun getDeleteQRGalleryData(selectedGalleryData: List<ECGalleryItem>): QRDeleteData {
        val qrDataForDeletion = arrayListOf<ECGalleryItem>()
        val notQRDataForDeletion = arrayListOf<ECGalleryItem>()
        val qrDataForDeletionUids = arrayListOf<String>()
        val nonQRUids = arrayListOf<String>()
        selectedGalleryData.map { data ->
            val videoId = data.qrUrl?.let { qrUrl ->
                qrUrl.substringAfterLast('/')
            }
            if (data.printType == ECPrintType.VIDEO_QR_PRINT.value && (data.isQRCodeUploadPending == false) && !videoId.isNullOrEmpty()) {
                qrDataForDeletion.add(data)
                qrDataForDeletionUids.add(videoId)
            } else {
                notQRDataForDeletion.add(data)
                data.uid?.let {
                    nonQRUids.add(it)
                }
            }
        }
        return QRDeleteData(
            qrDataForDeletion,
            qrDataForDeletionUids,
            notQRDataForDeletion,
            selectedGalleryData
        )
    }

    /**
     * Posts LOADING first, then hands the update to UpdateFavoriteStatusTask on io.
     */
    fun updateFavStatusInGalleryDb(
        selectedGalleryData: List<ECGalleryItem>,
        addToFavorite: Boolean
    ) {
        _galleryOperationStatus.postValue(ECGalleryStatus.LOADING)
        viewModelScope.launch(dispatcherProvider.io) {
            UpdateFavoriteStatusTask(selectedGalleryData, addToFavorite)
        }
    }

    /**
     * Lets the injector create a view model bound to one tab, which is the only value not supplied
     * by injection.
     */
    @AssistedFactory
    interface ECGalleryVIewModelFactory {
        fun create(tab: ECGalleryTab): ECGalleryViewModel
    }
}
