package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus

class MediaUploadFailedCoroutine(val model: ECGalleryViewModel,
                                 val error: Throwable
) {
    suspend fun invoke() {
        // A null localizedMessage sets the status to null rather than Failed.
        model._mediaUploadStatus.value = error.localizedMessage?.let { MediaUploadStatus.Failed(it) }
    }
}
