/*
 * Marks a video download as finished by publishing a Completed status. The status carries the Uri
 * of the downloaded video, so observers can use the file.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import android.net.Uri
import com.elsadex.instaxbo19.evocinema.data.local.VideoDownloadData

class VideoDownloadCompletedSetter(private val viewModel: ECGalleryDetailViewModel, private val videoUri: Uri) {
    operator fun invoke() {
        viewModel._videoDownloadStatus.value =
            VideoDownloadData.Completed(
                videoUri = videoUri)
    }
}
