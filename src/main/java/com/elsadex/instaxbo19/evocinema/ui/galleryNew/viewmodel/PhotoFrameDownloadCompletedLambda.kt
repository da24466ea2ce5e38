/*
 * Marks the shared view model's photo frame download as finished by setting its status to a new
 * Completed instance.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.evocinema.data.local.PhotoFrameDownloadStatus

internal suspend inline fun PhotoFrameDownloadCompletedLambda(
    sourceCollector: ECGallerySharedViewModel
) {
    sourceCollector._photoFrameDownloadStatus.value = PhotoFrameDownloadStatus.Completed()
}
