/*
 * Sets the view model's token-expired flag to true, which tells observers the session token is no
 * longer valid.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

class TokenExpiredStatusSetter(private val viewModel: ECGalleryDetailViewModel) {
    operator fun invoke() {
        viewModel._tokenExpired.value = true
    }
}
