/*
 * Holds the camera animation status for the remote shoot screen as LiveData; the activity writes
 * through setCameraAnimationStatus and observes cameraAnimationStatus.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider
import com.elsadex.instaxbo19.util.CameraAnimationStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ECRemoteShootViewModel @Inject constructor(private val dispatcherProvider: DispatcherProvider) : ViewModel() {

    internal val _cameraAnimationStatus = MutableLiveData<CameraAnimationStatus>()
    val cameraAnimationStatus: LiveData<CameraAnimationStatus> = _cameraAnimationStatus

    fun setCameraAnimationStatus(status: CameraAnimationStatus) {
        // postValue delivers on the main thread later, so when several values are posted before
        // delivery, observers see only the last.
        viewModelScope.launch(dispatcherProvider.main) {
            _cameraAnimationStatus.postValue(status)
        }
    }

}
