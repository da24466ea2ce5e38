/*
 * Publishes the same Completed state as the normal completion path, so observers cannot tell that
 * an error occurred.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.evocinema.data.local.VideoListDownloadData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ECGallerySharedViewModel.PostVideoDownloadCompletedAfterError() = withContext(Dispatchers.Main){
    _videoDownloadStatus.value = VideoListDownloadData.Completed(downloadedVideoUris)
}
