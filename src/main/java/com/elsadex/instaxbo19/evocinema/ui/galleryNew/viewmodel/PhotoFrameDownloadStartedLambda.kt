/*
 * Marks the shared view model's photo frame download as begun by setting its status to a new
 * Started instance.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.evocinema.data.local.PhotoFrameDownloadStatus

internal suspend inline fun PhotoFrameDownloadStartedLambda(
    sourceCollector: ECGallerySharedViewModel
) {
    sourceCollector._photoFrameDownloadStatus.value = PhotoFrameDownloadStatus.Started()
}
