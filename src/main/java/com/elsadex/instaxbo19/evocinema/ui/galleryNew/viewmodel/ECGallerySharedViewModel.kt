/*
 * Keeps the state shared by the gallery screens and runs sharing of selected media. It tracks
 * selection mode, selected items and item counts per tab, exposes gallery items from the database
 * as a flow, and derives bottom padding from the auto-transfer state. handleShareOperation resets
 * the share state, splits the tab's selection into video and image file URIs, then starts a video
 * download to temp files on an IO coroutine and photo-frame generation. Both listeners add their
 * results or errors to shared lists and counters, and whichever callback brings the total up to
 * the selected item count posts completion on the main thread.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.data.local.PhotoFrameDownloadStatus
import com.elsadex.instaxbo19.evocinema.data.local.VideoListDownloadData
import com.elsadex.instaxbo19.evocinema.utility.BitmapUtil
import com.elsadex.instaxbo19.evocinema.utility.ShareMediaUtil
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.evocinema.utility.photoframe.PhotoFrameCreator
import com.elsadex.instaxbo19.evocinema.utility.photoframe.PhotoFrameDownloadListener
import com.elsadex.instaxbo19.evocinema.utility.videodownld.VideoDownloadListener
import com.elsadex.instaxbo19.evocinema.utility.videodownld.VideoDownloadMaster
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECGalleryTab
import com.elsadex.instaxbo19.util.SaveVideoType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.util.Date

class ECGallerySharedViewModel : ViewModel() {

    internal val TAG = "ECGallerySharedViewModel"

    /**
     * Selection mode flag, flipped by toggleSelectState and forced back to false by
     * resetSelectState.
     */
    private val _selectState = MutableStateFlow(false)
    val selectState = _selectState.asStateFlow()

    /**
     * Holds one mutable list per ECGalleryTab entry from the start, so lookups for any tab find a
     * list.
     */
    private var selectedData = setDefaultSelectedData()

    private var tabItemCountInfo = setDefaultTabCountInfo()

    /**
     * Cold flow: each collector runs getGalleryData again, starting a new database flow upstream
     * on Dispatchers.IO.
     */
    val allGalleryData = getGalleryData().flowOn(Dispatchers.IO)

    /**
     * These flags make sure each start notification is posted once per share operation, even if a
     * listener's onStarted fires several times.
     */
    internal var isVideoDownloadStarted = false;
    private var isPhotoFrameDownloadStarted = false;
    private var photoFrameErrorCount = 0

    /**
     * The four result collections below are reset by handleShareOperation, and their combined size
     * is compared with selectedMediaList.size to decide when sharing is done.
     */
    internal val downloadedVideoUris = mutableListOf<Uri>()
    internal val downloadedPhotoFrameUris = mutableListOf<Uri>()
    internal val downloadVideoError = mutableListOf<String>()
    internal val selectedMediaList = mutableListOf<ECGalleryItem>()
    /**
     * One inner list per selected video item, because one gallery video item can have several
     * child video files.
     */
    private val selectedVideoFileUris = mutableListOf<List<Uri>>()
    private val selectedImageFileUris = mutableListOf<Uri>()

    internal val _videoDownloadStatus = MutableLiveData<VideoListDownloadData>()
    val videoDownloadStatus: LiveData<VideoListDownloadData> = _videoDownloadStatus

    internal val _photoFrameDownloadStatus = MutableLiveData<PhotoFrameDownloadStatus>()
    val photoFrameDownloadStatus: LiveData<PhotoFrameDownloadStatus> = _photoFrameDownloadStatus

    /**
     * The first value says whether an auto transfer is running, and the second is the padding to
     * use while it runs.
     */
    private val _isAutoTransferring = MutableStateFlow(Pair(false, 0))
    private val isAutoTransferring = _isAutoTransferring.asStateFlow()

    // Padding is only applied while an auto transfer is running
    val bottomPadding = isAutoTransferring
        .map { if (!it.first) 0 else it.second }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    fun setTabItemCountInfo(tab: ECGalleryTab, size: Int) {
        tabItemCountInfo[tab] = size
    }

    fun getTabItemCountInfo(tab: ECGalleryTab): Int {
        // Falls back to 0 for a tab with no entry, though the default map already has an entry for
        // every tab.
        return tabItemCountInfo[tab] ?: 0
    }

    fun toggleSelectState() {
        _selectState.value = !_selectState.value
    }

    fun resetSelectState() {
        // Only toggles when the flag is true, so the state always ends up false.
        if (_selectState.value) toggleSelectState()
    }

    fun setAutoTransferStatus(value: Pair<Boolean, Int>) {
        _isAutoTransferring.value = value
    }

    fun clearSelectedData() {
        // Empties the old map and replaces it with fresh empty lists, but lists already returned
        // by getSelectedData keep their items because only the map is cleared.
        selectedData.clear()
        selectedData = setDefaultSelectedData()
    }

    fun setSelectedData(tab: ECGalleryTab, item: ECGalleryItem) {
        val list = selectedData[tab] ?: mutableListOf()
        // Toggles membership using equals: selecting the same item twice adds it and then removes
        // it.
        when (list.contains(item)) {
            true -> list.remove(item)
            false -> list.add(item)
        }
        selectedData[tab] = list
    }

    fun getSelectedData(tab: ECGalleryTab): List<ECGalleryItem> {
        // Returns the stored mutable list itself, so later toggles show up in it, which is why
        // handleShareOperation copies it.
        return selectedData[tab] ?: mutableListOf()
    }

    private fun getGalleryData(): Flow<List<ECGalleryItem>> = flow {
        emitAll(InstaxDatabaseClient.shared.getGalleryData())
    }

    private fun setDefaultSelectedData(): MutableMap<ECGalleryTab, MutableList<ECGalleryItem>> {
        return ECGalleryTab.entries.associateWith { mutableListOf<ECGalleryItem>() }.toMutableMap()
    }

    private fun setDefaultTabCountInfo(): MutableMap<ECGalleryTab, Int> {
        return ECGalleryTab.entries.associateWith { 0 }.toMutableMap()
    }

    fun handleShareOperation(tab: ECGalleryTab, context: Context) {
        // Clears the temp share folders and every counter, list and flag from the previous share,
        // so old results cannot count toward the new completion total.
        deleteTempFile(context)
        downloadedVideoUris.clear()
        downloadedPhotoFrameUris.clear()
        downloadVideoError.clear()
        isVideoDownloadStarted = false
        isPhotoFrameDownloadStarted = false
        photoFrameErrorCount = 0

        val selectedData = getSelectedData(tab)
        selectedMediaList.clear()
        selectedMediaList.addAll(selectedData)

        selectedVideoFileUris.clear()
        selectedImageFileUris.clear()
        val selectedShootingDates = mutableListOf<Date>()

        // Items whose type is neither VIDEO nor IMAGE are added to neither URI list, but they
        // remain in selectedMediaList.
        for (activeItem in selectedMediaList) {
            if (activeItem.galleryItemType == ECGalleryItemType.VIDEO.value) {
                val fileUris = fetchVideoFileUriPath(context, activeItem)
                selectedVideoFileUris.add(fileUris)
                // Dates are kept in the same order as selectedVideoFileUris, and a missing
                // shooting date falls back to the current time.
                selectedShootingDates.add(activeItem.shootingDate ?: Date())
            } else if (activeItem.galleryItemType == ECGalleryItemType.IMAGE.value) {
                // An image item with a null uid adds no URI.
                val fileUris = activeItem.uid?.let {
                    ECGalleryFileUtil.getTransferredGalleryImage(
                        context, it, ECGalleryFileUtil.FileRetrievingMode.FP_URI_PATH
                    )
                }
                fileUris?.let { selectedImageFileUris.add(it as Uri) }
            }
        }

        // Videos and images can both be present, so both paths may start from one call and report
        // into the same counters.
        if (selectedVideoFileUris.isNotEmpty()) {
            downloadVideo(
                context = context,
                videoFileUriLists = selectedVideoFileUris,
                shootingDates = selectedShootingDates
            )
        }

        if (selectedImageFileUris.isNotEmpty()) {
            sharePhotoFrame(context, selectedImageFileUris)
        }
    }

    private fun fetchVideoFileUriPath(context: Context, activeItem: ECGalleryItem): List<Uri> {
        // Children whose lookup returns null are dropped, and a null uid or fileName throws
        // because of the non-null assertions.
        val fileUris = mutableListOf<Uri>()
        activeItem.videoInfo?.forEach { childVideo ->
            val fileUri = ECGalleryFileUtil.getTransferredGalleryVideo(
                context = context,
                uid = activeItem.uid!!,
                fileName = childVideo.fileName!!,
                mode = ECGalleryFileUtil.FileRetrievingMode.URI_PATH
            ) as Uri?
            fileUri?.let { fileUris.add(it) }
        }
        return fileUris
    }

    private fun deleteTempFile(context: Context) {
        ShareMediaUtil.deleteShareMediaTempFolders(context)
    }

    private fun downloadVideo(
        context: Context,
        videoFileUriLists: List<List<Uri>>,
        shootingDates: List<Date>
    ) {
        // The downloader is built and run on an IO coroutine and saves its output to temp storage,
        // not to the gallery.
        viewModelScope.launch(Dispatchers.IO) {
            val downloader = VideoDownloadMaster(context, videoFileUriLists)
            downloader.setVideoSaveType(SaveVideoType.SAVE_TO_TEMP)
            downloader.setListener(object : VideoDownloadListener {
                override fun onStarted() {
                    if (!isVideoDownloadStarted) {
                        // UI notifications are sent to Dispatchers.Main, and the flag is set right
                        // after the launch is queued.
                        viewModelScope.launch(Dispatchers.Main) {
                            this@ECGallerySharedViewModel.PostVideoDownloadStarted()
                        }
                        isVideoDownloadStarted = true
                    }
                }

                override fun onCompleted(videoUri: Uri) {
                    downloadedVideoUris.add(videoUri)
                    Log.d(
                        TAG,
                        "onCompleted: video download: ${downloadedVideoUris.size} " +
                                "selected media: ${selectedMediaList.size}"
                    )
                    // Completion is posted only when finished videos, video errors, photo-frame
                    // URIs and photo-frame errors together equal the selected item count. Whichever
                    // callback brings the sum up last posts it. For example, 2 videos plus 1 image
                    // gives 3, reached after both videos finish and the frame callback adds 1 URI.
                    if (downloadedPhotoFrameUris.size + photoFrameErrorCount + downloadedVideoUris.size + downloadVideoError.size
                        == selectedMediaList.size
                    ) {
                        viewModelScope.launch(Dispatchers.Main) {
                            this@ECGallerySharedViewModel.PostVideoDownloadCompleted()
                        }
                    }
                }

                override fun onError(error: String) {
                    // Same completion check as onCompleted, but this posts the after-error
                    // variant: for example, with 1 failed video and 1 framed image, 1 error plus 1
                    // frame URI equals 2 selected items.
                    downloadVideoError.add(error)
                    if (downloadVideoError.size + downloadedVideoUris.size + downloadedPhotoFrameUris.size + photoFrameErrorCount
                        == selectedMediaList.size
                    ) {
                        viewModelScope.launch(Dispatchers.Main) {
                            this@ECGallerySharedViewModel.PostVideoDownloadCompletedAfterError()
                        }
                    }
                }

            })
            // Passes a copy of the dates, in the same order as the video URI lists.
            downloader.downloadVideo(shootingDates.toList())
        }
    }

    private fun sharePhotoFrame(context: Context, selectedImageFileUris: List<Uri>) {
        // Photo frames are generated from all selected image URIs in one PhotoFrameCreator, and
        // its listener is set before generation starts.
        val photoFrameCreator = PhotoFrameCreator(selectedImageFileUris)

        photoFrameCreator.setListener(object : PhotoFrameDownloadListener {
            override fun onError(error: String) {
                Log.d(TAG, "onError: ")
                // Each error callback counts as one finished item toward the shared completion
                // total.
                photoFrameErrorCount++
                if (downloadedPhotoFrameUris.size + photoFrameErrorCount + downloadedVideoUris.size + downloadVideoError.size
                    == selectedMediaList.size
                ) {
                    viewModelScope.launch(Dispatchers.Main) {
                        PhotoFrameDownloadCompletedLambda(this@ECGallerySharedViewModel)
                    }
                }
            }

            override fun onStarted() {
                Log.d(TAG, "onStarted: ")
                // Start is reported only once, no matter how many times the creator calls
                // onStarted.
                if (!isPhotoFrameDownloadStarted) {
                    viewModelScope.launch(Dispatchers.Main) {
                        PhotoFrameDownloadStartedLambda(this@ECGallerySharedViewModel)
                    }
                    isPhotoFrameDownloadStarted = true
                }
            }

            override fun onComplete(photoFrameSavedUriList: List<Uri>) {
                Log.d(TAG, "onComplete: ")
                // A single onComplete can add several URIs, and each one counts toward the total
                // the same way a finished video does.
                downloadedPhotoFrameUris.addAll(photoFrameSavedUriList)
                if (downloadedPhotoFrameUris.size + photoFrameErrorCount + downloadedVideoUris.size + downloadVideoError.size
                    == selectedMediaList.size
                ) {
                    viewModelScope.launch(Dispatchers.Main) {
                        PhotoFrameDownloadCompletedLambda(this@ECGallerySharedViewModel)
                    }
                }
            }
        })

        // The frame overlay comes from an app asset and is resized to download resolution before
        // use.
        val ecPhotoFrameForInstaxWide: Bitmap? = BitmapUtil.getBitmapFromAsset(
            context,
            "ec_video_frame.png"
        )
        val myBitmap =
            ecPhotoFrameForInstaxWide?.let { BitmapUtil.resizeBitmapIntoDownloadResolution(it) }
        // Generation only starts when both the asset and the resized bitmap are non-null, and
        // otherwise no photo-frame callback is triggered here.
        if (myBitmap != null) {
            photoFrameCreator.generatePhotoFrame(context, myBitmap)
        }
    }
}
