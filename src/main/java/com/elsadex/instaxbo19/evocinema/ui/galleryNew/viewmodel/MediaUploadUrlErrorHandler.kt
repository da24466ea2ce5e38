/*
 * Publishes a failed upload status with the API error code when fetching a media URL fails.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.MediaUrl

/** Handles media URL fetch failure in upload flow. */
class MediaUploadUrlErrorHandler(
    private val viewModel: ECGalleryViewModel,
    private val result: ApiResult<MediaUrl>
) {

    fun execute() {
        // The cast requires the caller to pass only an ApiFailed result, since any other result
        // throws ClassCastException here.
        viewModel._mediaUploadStatus.value =
            MediaUploadStatus.Failed((result as ApiResult.ApiFailed).errorCode.toString())
    }
}
