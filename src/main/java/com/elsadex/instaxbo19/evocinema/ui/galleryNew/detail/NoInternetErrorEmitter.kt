/*
 * Sets the view model's delete-media status to an error carrying the app's no-internet error code.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import com.elsadex.instaxbo19.evocinema.data.local.DeleteMediaStatus
import com.elsadex.instaxbo19.util.ApiErrorCodes

class NoInternetErrorEmitter(
    private val viewModel: ECGalleryDetailViewModel
) {
    operator fun invoke() {
        viewModel._deleteMediaStatus.value = DeleteMediaStatus.Error(ApiErrorCodes.APP_NO_INTERNET_ERROR.value)
    }
}
