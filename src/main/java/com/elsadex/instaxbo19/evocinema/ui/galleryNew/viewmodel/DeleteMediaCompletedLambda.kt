/*
 * Marks media deletion as finished by setting the view model's delete status to Completed with the
 * given success and failure counts.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.evocinema.data.local.DeleteMediaStatus

internal suspend inline fun DeleteMediaCompletedLambda(
    sourceCollector: ECGalleryViewModel,
    successCount: Int,
    failureCount: Int
) {
    sourceCollector._deleteMediaStatus.value = DeleteMediaStatus.Completed(successCount, failureCount)
}
