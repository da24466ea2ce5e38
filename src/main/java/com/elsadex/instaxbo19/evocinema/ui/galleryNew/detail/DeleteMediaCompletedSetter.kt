/*
 * Publishes a new Completed status to the view model's delete status holder, which signals
 * observers that a media delete finished.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import com.elsadex.instaxbo19.evocinema.data.local.DeleteMediaStatus

class DeleteMediaCompletedSetter(private val viewModel: ECGalleryDetailViewModel) {
    operator fun invoke() {
        viewModel._deleteMediaStatus.value =
            DeleteMediaStatus.Completed()
    }
}
