/*
 * Marks a video download as begun by publishing a new Started status to the view model's download
 * status holder.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import com.elsadex.instaxbo19.evocinema.data.local.VideoDownloadData

class VideoDownloadStartedSetter(private val viewModel: ECGalleryDetailViewModel) {
    operator fun invoke() {
        viewModel._videoDownloadStatus.value = VideoDownloadData.Started()
    }
}
