package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import android.util.Log

/** Handles generic media URL fetch failures (delegates UX to viewModel). */
class MediaUrlErrorHandler(private val viewModel: ECGalleryViewModel) {

    /**
     * Only the message is logged; the full throwable goes to handleApiError.
     */
    fun handle(it: Throwable) {
        Log.d(viewModel.TAG, "getMediaUrl: ${it.localizedMessage}")
        viewModel.handleApiError(it)
    }
}
