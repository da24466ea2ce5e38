/*
 * Holds the top screen's state as LiveData and database flows. The mutable holders stay private
 * except _mediaItemList and _mediaItem, which are internal so helpers in this package can write
 * them. createGalleryAdapterData hands the gallery rows and this view model to
 * loadGalleryMediaItems, and imageSelectCoroutine and videoSelectCoroutine set the current media
 * item. getPicVideoCount turns a media list into picture and video totals. Setters that assign
 * .value must run on the main thread, while setWifiState posts its value.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.data.local.AutoTransferStatus
import com.elsadex.instaxbo19.evocinema.data.local.MediaCount
import com.elsadex.instaxbo19.evocinema.data.local.MediaItem
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.GenerateTokenRepository
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider
import com.elsadex.instaxbo19.evocinema.utility.network.NetworkHelper
import com.elsadex.instaxbo19.util.FileTransferState
import com.elsadex.instaxbo19.util.GalleryClickEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import javax.inject.Inject

@HiltViewModel
class ECTopScreenViewModel @Inject constructor(
    private val generateTokenRepository: GenerateTokenRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val TAG = "ECTopScreenViewModel"
    /**
     * Plain field, not observable; it starts as PickerClosed and callers read or replace it
     * directly.
     */
    var fileTransferState: FileTransferState = FileTransferState.PickerClosed
    /**
     * Read-only from outside through mediaItemList; internal visibility lets helpers in this
     * package write it.
     */
    internal val _mediaItemList = MutableLiveData<List<MediaItem>>()
    val mediaItemList: LiveData<List<MediaItem>>
        get() = _mediaItemList

    internal val _mediaItem = MutableLiveData<MediaItem>()
    val mediaItem: LiveData<MediaItem>
        get() = _mediaItem

    private val _autoTransferStatus = MutableLiveData<AutoTransferStatus?>()
    val autoTransferStatus: LiveData<AutoTransferStatus?>
        get() = _autoTransferStatus

    private val _galleryClickEvent = MutableLiveData<GalleryClickEvent?>()
    val galleryClickEvent: LiveData<GalleryClickEvent?>
        get() = _galleryClickEvent

    private val _mediaCount = MutableLiveData<MediaCount>()
    val mediaCount: LiveData<MediaCount>
        get() = _mediaCount

    private val _wifiState = MutableLiveData<Boolean>()
    val wifiState: LiveData<Boolean>
        get() = _wifiState


    private fun checkInternetConnection(): Boolean = networkHelper.isNetworkConnected()


    fun createGalleryAdapterData(context: Context, galleryData: List<ECGalleryItem>?) {
        // Launched in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            loadGalleryMediaItems(galleryData, context, this@ECTopScreenViewModel)
        }
    }

    /**
     * Counts image and video items and skips progress and empty ones; a null list gives zero for
     * both. For example, image, video, image, empty publishes MediaCount(2, 1).
     */
    fun getPicVideoCount(mediaItemList: List<MediaItem>?) {
        var picturesCount = 0
        var videoCount = 0
        mediaItemList?.forEach {
            when (it) {
                is MediaItem.ImageItem -> picturesCount++
                is MediaItem.ProgressItem -> {}
                is MediaItem.VideoItem -> videoCount++
                is MediaItem.EmptyItem -> {}
            }
        }
        _mediaCount.value = MediaCount(picturesCount, videoCount)

    }

    fun setAutoTransferStatus(autoTransferStatus: AutoTransferStatus) {
        _autoTransferStatus.value = autoTransferStatus
    }

    fun setGalleryClickEvent(event: GalleryClickEvent) {
        _galleryClickEvent.value = event
    }

    fun setWifiState(state: Boolean) {
        // postValue delivers the value to observers on the main thread later, so this may be
        // called from a background thread.
        _wifiState.postValue(state)
    }

    /**
     * Created once when the view model is built; flowOn runs the upstream database query on the IO
     * dispatcher.
     */
    val galleryItems: Flow<List<ECGalleryItem>> = InstaxDatabaseClient
        .shared.getECGalleryRecentItems().flowOn(Dispatchers.IO)

    private val _showTopWalkthrough = MutableLiveData<Boolean>()
    val showTopWalkthrough : LiveData<Boolean>
        get() = _showTopWalkthrough

    val qrUploadAndUnreadNotificationCount: Flow<Long> = InstaxDatabaseClient
        .shared.getTotalPendingCountFlow()

    /**
     * Separate from the showTopWalkthrough LiveData; changing one does not change the other.
     */
    var showTopScreenWalkthrough = false
    fun setShowTopWalkthrough(show : Boolean){
        _showTopWalkthrough.value = show
    }

}
