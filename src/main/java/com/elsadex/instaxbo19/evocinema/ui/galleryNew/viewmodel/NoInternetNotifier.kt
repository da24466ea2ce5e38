package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

/** Marks no-internet state for UI observers. */
class NoInternetNotifier(private val viewModel: ECGalleryViewModel) {

    /**
     * Only ever sets true; nothing here clears the flag.
     */
    fun execute() {
        viewModel._noInternet.value = true
    }
}
