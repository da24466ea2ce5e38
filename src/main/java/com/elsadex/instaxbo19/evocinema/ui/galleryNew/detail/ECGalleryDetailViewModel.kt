/*
 * Backs the gallery detail screen: deletes items, downloads videos to the device, requests a new
 * token, toggles favorites and logs deletions for analytics. Each result reaches the UI through a
 * LiveData pair, a mutable internal or public field plus a read-only view. The work itself is done
 * by helper objects built with this view model and invoked on viewModelScope, mostly on the IO
 * dispatcher. Deletion takes one of two paths: a remote delete for QR-printed videos whose upload
 * has finished, which needs the network and first publishes Started, and a local database delete
 * for everything else.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsadex.instaxbo19.analytics.DeletedItemType
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.data.local.DeleteMediaStatus
import com.elsadex.instaxbo19.evocinema.data.local.VideoDownloadData
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.GenerateTokenRepository
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.VideoDeleteRepository
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider
import com.elsadex.instaxbo19.evocinema.utility.network.NetworkHelper
import com.elsadex.instaxbo19.evocinema.utility.videodownld.VideoDownloadListener
import com.elsadex.instaxbo19.evocinema.utility.videodownld.VideoDownloadMaster
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECGalleryStatus
import com.elsadex.instaxbo19.util.ECPrintType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ECGalleryDetailViewModel @Inject constructor(
    internal val videoDeleteRepository: VideoDeleteRepository,
    internal val dispatcherProvider: DispatcherProvider,
    internal val generateTokenRepository: GenerateTokenRepository,
    private val networkHelper: NetworkHelper

    ) : ViewModel() {
    /**
     * Internal rather than private, so code in the same module, such as the helpers given this
     * view model, can write it; the UI observes the read-only getter.
     */
    internal val _tokenExpired = MutableLiveData<Boolean>()
    val tokenExpired: LiveData<Boolean> get() = _tokenExpired
    internal val _newTokenGenerated = MutableLiveData<String>()
    val newTokenGenerated: LiveData<String> get() = _newTokenGenerated

    /**
     * It is 23 characters long, the most Log accepts as a tag before API 26.
     */
    internal val TAG = "ECGalleryDetailViewMode"

    private fun checkInternetConnection(): Boolean {
        return networkHelper.isNetworkConnected()
    }

    internal val _deleteMediaStatus = MutableLiveData<DeleteMediaStatus>()
    val deleteMediaStatus: LiveData<DeleteMediaStatus> = _deleteMediaStatus
    /**
     * Exposed as MutableLiveData, so observers get LOADING and COMPLETED and can also write it.
     */
    val galleryFavOperationStatus = MutableLiveData<ECGalleryStatus>()


    /**
     * deleteSelectedItemFromGalleryDb sends here every item that needs no remote delete.
     */
    internal fun deleteGalleryItemFromDb(selectedGalleryData: ECGalleryItem) {
        // The row and its files are removed on IO; the completed status is posted on main.
        viewModelScope.launch(dispatcherProvider.io) {
            DeleteGalleryItemAction(selectedGalleryData, this@ECGalleryDetailViewModel)()
        }
    }

    private fun deleteVideo(galleryItem: ECGalleryItem) {
        if (checkInternetConnection()) {
            // This uses setValue, so this path must be entered on the main thread; Started is set
            // before the IO request is launched, so observers see it first.
            _deleteMediaStatus.value = DeleteMediaStatus.Started()
            viewModelScope.launch(dispatcherProvider.io) {
                DeleteVideoRequest(galleryItem, this@ECGalleryDetailViewModel)()
            }
        } else {
            // Without a connection no request is made and the emitter runs on the caller's thread.
            NoInternetErrorEmitter(this)()
        }

    }


    /**
     * Example: an IMAGE_PRINT item goes to the local delete, and a VIDEO_QR_PRINT item with
     * isQRCodeUploadPending false goes to the remote delete.
     */
    fun deleteSelectedItemFromGalleryDb(selectedGalleryData: ECGalleryItem) {
        when (selectedGalleryData.printType == ECPrintType.VIDEO_QR_PRINT.value) {
            true -> {
                // Only an explicit false counts as uploaded; true or null skip the network, so a
                // VIDEO_QR_PRINT item with null goes straight to deleteGalleryItemFromDb.
                when (selectedGalleryData.isQRCodeUploadPending == false) {
                    true -> {
                        deleteVideo(selectedGalleryData)
                    }

                    else -> {
                        deleteGalleryItemFromDb(selectedGalleryData)

                    }
                }
            }

            else -> {
                deleteGalleryItemFromDb(selectedGalleryData)

            }
        }


    }


    internal val _videoDownloadStatus = MutableLiveData<VideoDownloadData>()
    val videoDownloadStatus: LiveData<VideoDownloadData> get() = _videoDownloadStatus

    /**
     * The download runs on Dispatchers.IO directly, not on dispatcherProvider.io, and context is
     * passed to VideoDownloadMaster as given.
     */
    fun downloadVideo(context: Context, videoFilePaths: List<Uri>, shootingDate : Date?) {
        viewModelScope.launch(Dispatchers.IO) {
            // VideoDownloadMaster takes a list of path lists, and this call always passes exactly
            // one inner list holding all of videoFilePaths.
            val videoDownloadUrls = ArrayList<List<Uri>>()
            videoDownloadUrls.add(videoFilePaths)
            val tmp = VideoDownloadMaster(context = context, videoFilePaths = videoDownloadUrls)
            tmp.setListener(object : VideoDownloadListener {
                override fun onStarted() {
                    // Each callback relaunches on Main, so the setters run on the main thread
                    // whatever thread the listener is called on.
                    viewModelScope.launch(Dispatchers.Main) {
                        VideoDownloadStartedSetter(this@ECGalleryDetailViewModel)()
                    }
                }

                override fun onError(error: String) {
                    viewModelScope.launch(Dispatchers.Main) {
                        VideoDownloadErrorSetter(this@ECGalleryDetailViewModel, error)()
                    }
                }

                override fun onCompleted(videoUri: Uri) {
                    viewModelScope.launch(Dispatchers.Main) {
                        VideoDownloadCompletedSetter(this@ECGalleryDetailViewModel, videoUri)()
                    }
                }
            })
            tmp.downloadVideo(shootingDate)
        }

    }

    /**
     * With a connection the collector runs on IO; without one the no-internet error is emitted and
     * no request is made.
     */
    fun generateToken(context: Context) {
        if (checkInternetConnection()) {
            viewModelScope.launch(dispatcherProvider.io) {
                GenerateTokenCollector(this@ECGalleryDetailViewModel, context)()
            }
        } else {
            // Unlike deleteVideo, which calls the emitter on the caller's thread, this path sends
            // it through dispatcherProvider.main.
            viewModelScope.launch(dispatcherProvider.main) {
                NoInternetErrorEmitter(this@ECGalleryDetailViewModel)()
            }
        }
    }

    /**
     * A null item logs nothing.
     */
    fun handleDeleteLog(selectedItemForDeletion: ECGalleryItem?) {
        selectedItemForDeletion?.let {
            var itemType: String? = null
            // The first matching branch wins, so a PROJECT item whose printType is VIDEO_QR_PRINT
            // is logged as PROJECT, not QR_PRINT.
            when {
                selectedItemForDeletion.galleryItemType == ECGalleryItemType.IMAGE.value &&
                        selectedItemForDeletion.printType == ECPrintType.DEFAULT.value -> {
                    itemType = DeletedItemType.PHOTO.value
                }

                selectedItemForDeletion.galleryItemType == ECGalleryItemType.VIDEO.value &&
                        selectedItemForDeletion.printType == ECPrintType.DEFAULT.value -> {
                    itemType = DeletedItemType.VIDEO.value
                }

                selectedItemForDeletion.galleryItemType == ECGalleryItemType.PROJECT.value -> {
                    itemType = DeletedItemType.PROJECT.value
                }

                // A VIDEO or IMAGE item with a print type reaches these last two branches because
                // the first two require DEFAULT.
                selectedItemForDeletion.printType == ECPrintType.VIDEO_PRINT.value ||
                        selectedItemForDeletion.printType == ECPrintType.IMAGE_PRINT.value -> {
                    itemType = DeletedItemType.SIMPLE_PRINT.value
                }

                selectedItemForDeletion.printType == ECPrintType.VIDEO_QR_PRINT.value -> {
                    itemType = DeletedItemType.QR_PRINT.value
                }
            }
            // If no branch matched, itemType stays null and no event is logged.
            itemType?.let { InstaxAnalytics.shared.logGalleryDelete(itemType = it) }
        }
    }

    /**
     * The update is keyed by the row id. The passed item is changed only after the database
     * call returns.
     */
    fun updateFavStatusInGalleryDb(selectedGalleryData: ECGalleryItem, isFavorite: Boolean) {

        // postValue is used for both statuses, so LOADING may be replaced by COMPLETED before
        // observers see it.
        galleryFavOperationStatus.postValue(ECGalleryStatus.LOADING)

        viewModelScope.launch(dispatcherProvider.io) {
            UpdateFavoriteStatusJob(selectedGalleryData, isFavorite, this@ECGalleryDetailViewModel)()
            // Until this line runs, a caller that passes the same item to updateFavButton still
            // gets the old favorite icon.
            selectedGalleryData.isFavorite = isFavorite
        }
    }


}
