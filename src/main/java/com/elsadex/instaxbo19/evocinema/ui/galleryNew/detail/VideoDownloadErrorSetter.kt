/*
 * Marks a video download as failed by publishing an Error status to the view model. The status
 * carries the given message, which observers can show.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import com.elsadex.instaxbo19.evocinema.data.local.VideoDownloadData

class VideoDownloadErrorSetter(private val viewModel: ECGalleryDetailViewModel, private val errorMessage: String) {
    operator fun invoke() {
        viewModel._videoDownloadStatus.value =
            VideoDownloadData.Error(error = errorMessage)
    }
}
