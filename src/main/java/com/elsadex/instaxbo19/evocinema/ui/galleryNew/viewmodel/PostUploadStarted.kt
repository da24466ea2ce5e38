/*
 * Publishes a new MediaUploadStatus.Started on the main dispatcher, creating a fresh instance on
 * every call.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus
import kotlinx.coroutines.withContext

private suspend fun ECGalleryViewModel.PostUploadStarted() = withContext(dispatcherProvider.main) {
    _mediaUploadStatus.value = MediaUploadStatus.Started()
}
