/*
 * Drives restoring a backed-up gallery onto the device. getRestoreData starts startRestore on the
 * main dispatcher and loadRestoreData on the io dispatcher, and the JSON, media, stale-item and
 * count steps are handed to helpers that receive this view model. createDownloadFlowsForItem turns
 * one gallery item into keyed, lazy download flows whose target files sit under filesDir in
 * per-uid folders. insertToDatabase records each inserted uid under a mutex, and progress and
 * status reach the UI through LiveData. restoreResponse must be set before any flows are built,
 * because its directory URL and token frame every file URL.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.data.local.RestoreStatus
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.RestoreDataListResponse
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.RestoreResponse
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.RestoreRepository
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider
import com.elsadex.instaxbo19.evocinema.utility.network.NetworkHelper
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.DeviceSettingParam
import com.elsadex.instaxbo19.util.ECGalleryDirectory
import com.elsadex.instaxbo19.util.ECGalleryItemType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okio.Buffer
import okio.buffer
import okio.sink

@HiltViewModel
class ECRestoreViewModel @Inject constructor(internal val restoreRepository: RestoreRepository,
                                             internal val dispatcherProvider: DispatcherProvider,
                                             private val networkHelper: NetworkHelper, internal val application: Application
) : ViewModel() {

    @JvmField internal val TAG = "ECRestoreViewModel"
    var restoreResponse: RestoreResponse? = null
    var restoreDataListResponse: RestoreDataListResponse? = null

    /**
     * Internal rather than private so the helper objects that receive this view model can post to
     * it; the UI only sees the read-only restoreStatus.
     */
    internal val _restoreStatus = MutableLiveData<RestoreStatus>()
    val restoreStatus: LiveData<RestoreStatus> = _restoreStatus

    internal val _downloadProgress = MutableLiveData<Int>()
    val downloadProgress: LiveData<Int> = _downloadProgress

    /**
     * Uids of items inserted in this session; a set, so an item inserted more than once is
     * recorded once, and it is guarded by insertMutex because inserts run on parallel io
     * coroutines.
     */
    internal val insertedGalleryItems = mutableSetOf<String>()
    internal val insertMutex = Mutex()

    var isDownloadFailed = false
    /**
     * Filled through addValueToMapper, where a repeated key overwrites the earlier size.
     */
    internal val uidWithSizeMapper = mutableMapOf<String, Int>()

    internal fun addValueToMapper(key: String, value: Int) {
        uidWithSizeMapper[key] = value
    }

    private fun checkInternetConnection(): Boolean {
        return networkHelper.isNetworkConnected()
    }

    /**
     * Returns before the insert runs; the id is zeroed first, and only the uid, not the id, is
     * recorded in insertedGalleryItems.
     */
    internal fun insertToDatabase(galleryItem: ECGalleryItem){
        Log.d(TAG, "insertToDatabase: $galleryItem")
        galleryItem.id = 0
        viewModelScope.launch(dispatcherProvider.io) {
            // Holding the lock around both steps keeps the recorded uid and the insert together,
            // so concurrent calls cannot interleave between them.
            insertMutex.withLock {
                galleryItem.uid?.let { insertedGalleryItems.add(it) }
                InstaxDatabaseClient.shared.insertECGalleryItem(galleryItem)
            }
        }
    }

    /**
     * Only the first error is kept: if status is already Error, a later code is dropped, e.g. a
     * server error after APP_NO_INTERNET_ERROR leaves the first one showing.
     */
    private fun setBackupError(errorCode: Int) {
        viewModelScope.launch(dispatcherProvider.main) {
            if (restoreStatus.value !is RestoreStatus.Error) {
                RestoreErrorSetter(this@ECRestoreViewModel, errorCode)()
            }
        }
    }

    /**
     * Without a connection, only the error is set and neither coroutine starts; with one, the two
     * launches run on different dispatchers with no ordering between them.
     */
    fun getRestoreData() {
        Log.d(TAG, "getRestoreData: called")
        if (checkInternetConnection()) {
            viewModelScope.launch(dispatcherProvider.main) {
                startRestore()
            }
            viewModelScope.launch(dispatcherProvider.io) {
                loadRestoreData()
            }
        } else {
            setBackupError(ApiErrorCodes.APP_NO_INTERNET_ERROR.value)
        }
    }

    internal fun downloadJsonFile(url: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            runDownloadJsonFileJob(url)
        }
    }

    fun downloadMediaFiles(restoreDateList: RestoreDataListResponse) {
        viewModelScope.launch(dispatcherProvider.io) {
            mapGalleryItems(restoreDateList, this@ECRestoreViewModel)
        }
    }

    /**
     * Cold flow: nothing is downloaded until a collector runs it, and each new collection calls
     * collectMediaDownload again.
     */
    private fun downloadMediaFileWithDbInsert(url: String, mediaFile: File, galleryItem: ECGalleryItem?): Flow<Int> = flow {
        Log.d(TAG, "downloadMediaFile: called for $url")
        collectMediaDownload(this, url, mediaFile, galleryItem)
    }

    fun checkRestoredData() {
        viewModelScope.launch(dispatcherProvider.main) {
            deleteStaleGalleryItems()
        }
    }

    /**
     * Example: an IMAGE with uid "abc" yields keys "abc" and "abc_thumb"; a VIDEO with two
     * videoInfo entries, the second faded out, yields abc_video_0, abc_thumb_0, abc_video_1,
     * abc_video_original_1, abc_thumb_1, abc_galleryThumb in that order. Only the main files carry
     * galleryItem; thumbnails pass null. Any other item type returns an empty list.
     */
    internal fun createDownloadFlowsForItem(galleryItem: ECGalleryItem): List<Pair<String, Flow<Int>>> {
        val que = mutableListOf<Pair<String, Flow<Int>>>()

        fun uidTag(suffix: String = "") = "${galleryItem.uid}$suffix"

        /* ---------- IMAGE ---------- */
        if (galleryItem.galleryItemType == ECGalleryItemType.IMAGE.value) {

            val originalImageName = "${galleryItem.uid}.jpg"
            // The non-null assertion throws if the item has no uid, before any flow is queued.
            var outputFile = createImageFile(originalImageName, galleryItem.uid!!)
            val fullOriginalImageURL = "${restoreResponse?.directoryUrl}$originalImageName${restoreResponse?.sasToken}"
            que.add(uidTag() to downloadMediaFileWithDbInsert(
                    url = fullOriginalImageURL,
                    mediaFile = outputFile,
                    galleryItem = galleryItem)
            )

            val thumbNailImageName = "${galleryItem.uid}${ECGalleryFileUtil.ECSubFileNames.THUMBNAIL.value}.jpg"
            outputFile = createImageFile(thumbNailImageName, galleryItem.uid!!)
            val fullThumbnailURL = "${restoreResponse?.directoryUrl}$thumbNailImageName${restoreResponse?.sasToken}"
            que.add(uidTag("_thumb") to downloadMediaFileWithDbInsert(
                    url = fullThumbnailURL,
                    mediaFile = outputFile,
                    galleryItem = null)
            )
        }

        /* ---------- VIDEO / PROJECT ---------- */
        if (galleryItem.galleryItemType == ECGalleryItemType.VIDEO.value ||
                galleryItem.galleryItemType == ECGalleryItemType.PROJECT.value) {

            // When videoInfo is null, no per-video files are queued, but the gallery thumbnail
            // below still is.
            galleryItem.videoInfo?.forEachIndexed { index, videoInfo ->

                // main video
                val videoName = "${videoInfo.fileName}.mp4"
                var outputFile = createVideoFile(videoName, galleryItem.uid!!)
                val fullVideoURLAsset1 = "${restoreResponse?.directoryUrl}$videoName${restoreResponse?.sasToken}"
                que.add(uidTag("_video_$index") to downloadMediaFileWithDbInsert(
                        url = fullVideoURLAsset1,
                        mediaFile = outputFile,
                        galleryItem = galleryItem)
                )

                // fade-out
                if (videoInfo.isFadeOutApplied) {
                    val originalVideoName = "${videoInfo.fileName}${ECGalleryFileUtil.ECSubFileNames.ORIGINAL.value}.mp4"
                    outputFile = createVideoFile(originalVideoName, galleryItem.uid!!)
                    val fullVideoOriginalURL = "${restoreResponse?.directoryUrl}$originalVideoName${restoreResponse?.sasToken}"
                    que.add(uidTag("_video_original_$index") to downloadMediaFileWithDbInsert(
                            url = fullVideoOriginalURL,
                            mediaFile = outputFile,
                            galleryItem = galleryItem)
                    )
                }

                // thumbnail
                val videoThumbNailName = "${videoInfo.thumbnail}${ECGalleryFileUtil.ECSubFileNames.THUMBNAIL.value}.jpg"
                // The per-video thumbnail is named from videoInfo.thumbnail rather than fileName,
                // and it goes into the videos folder even though it is a jpg.
                outputFile = createVideoFile(videoThumbNailName, galleryItem.uid!!)
                val fullVideoThumbURL = "${restoreResponse?.directoryUrl}$videoThumbNailName${restoreResponse?.sasToken}"
                que.add(uidTag("_thumb_$index") to downloadMediaFileWithDbInsert(
                        url = fullVideoThumbURL,
                        mediaFile = outputFile,
                        galleryItem = null)
                )
            }

            // gallery thumbnail
            val galleryThumbNailName = "${galleryItem.uid}${ECGalleryFileUtil.ECSubFileNames.THUMBNAIL.value}.jpg"
            val outputFile = createVideoFile(galleryThumbNailName, galleryItem.uid!!)
            val fullGalleryThumbURL = "${restoreResponse?.directoryUrl}$galleryThumbNailName${restoreResponse?.sasToken}"
            que.add(uidTag("_galleryThumb") to downloadMediaFileWithDbInsert(
                    url = fullGalleryThumbURL,
                    mediaFile = outputFile,
                    galleryItem = null)
            )
        }

        return que
    }

    /**
     * Produces filesDir/<IMAGES>/<dirId>/<fileName>; the folder is created if missing, but the
     * file itself is not, and the result of mkdirs is not checked.
     */
    private fun createImageFile(fileName: String, dirId: String): File {
        val directory = File(application.filesDir, "${ECGalleryDirectory.IMAGES.value}/$dirId")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return File(directory, fileName)
    }

    private fun createVideoFile(videoFile: String, dirId: String): File {
        val directory = File(application.filesDir, "${ECGalleryDirectory.VIDEOS.value}/$dirId")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return File(directory, videoFile)
    }

    /**
     * The counting runs on the io dispatcher, and the thread that onComplete runs on is decided by
     * GalleryCountsLoader.
     */
    fun getRestoredDataCounts(onComplete: (Int?, Int?, Int?, Int?, Int?) -> Unit) {
        viewModelScope.launch(dispatcherProvider.io) {
            GalleryCountsLoader(this@ECRestoreViewModel, onComplete).load()
        }
    }
}
