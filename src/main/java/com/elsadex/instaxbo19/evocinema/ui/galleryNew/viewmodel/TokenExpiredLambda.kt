/*
 * Sets the view model's token-expired value to the DELETE operation.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.util.OPERATIONS

internal suspend inline fun TokenExpiredLambda(
    sourceCollector: ECGalleryViewModel
) {
    sourceCollector._tokenExpired.value = OPERATIONS.DELETE
}
