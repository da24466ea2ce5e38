package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus

class MediaUploadFailedCoroutine(val model: ECGalleryViewModel,
                                 val error: Throwable
) {
    suspend fun invoke() {
        // A null localizedMessage falls back to the error's description.
        model._mediaUploadStatus.value = MediaUploadStatus.Failed(error.localizedMessage ?: error.toString())
    }
}
