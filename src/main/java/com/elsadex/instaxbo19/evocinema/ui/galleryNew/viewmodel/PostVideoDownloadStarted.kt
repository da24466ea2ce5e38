/*
 * Publishes a new VideoListDownloadData.Started on Dispatchers.Main, using the main dispatcher
 * directly rather than an injected provider.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.evocinema.data.local.VideoListDownloadData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ECGallerySharedViewModel.PostVideoDownloadStarted() = withContext(Dispatchers.Main){
    _videoDownloadStatus.value = VideoListDownloadData.Started()
}
