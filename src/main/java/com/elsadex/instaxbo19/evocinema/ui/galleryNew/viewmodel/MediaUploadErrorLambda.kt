/*
 * Logs the message of an upload-confirm error, then passes the throwable to the view model's
 * handleApiError.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import android.util.Log

internal suspend inline fun MediaUploadErrorLambda(
    error: Throwable,
    sourceCollector: ECGalleryViewModel
) {
    Log.d(sourceCollector.TAG, "callMediaUploadConfirmApi: ${error.localizedMessage}")
    sourceCollector.handleApiError(error)
}
