package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import kotlinx.coroutines.launch

// Handles a failed upload flow: logs, counts the failure and posts the error status on the main thread.
private fun ECGalleryViewModel.UploadVideoErrorHandler(error: Throwable) {
    Log.d(TAG, "uploadVideo: ${error.localizedMessage}")
    // Counted at once on the caller's thread, before the status below is set.
    mediaUploadFailureCount++
    viewModelScope.launch(dispatcherProvider.main) {
        // Set later in its own coroutine, so the status can trail the count; the code is passed as
        // a string.
        val errorCode = ApiErrorHandler.getRetrofitExceptionErrorCode(error)
        _mediaUploadStatus.value = MediaUploadStatus.Failed(errorCode.toString())
    }
}
