/*
 * Sets the no-internet state to true on the main dispatcher; nothing here resets it.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import kotlinx.coroutines.withContext

private suspend fun ECGalleryViewModel.PostNoInternet() = withContext(dispatcherProvider.main) {
    _noInternet.value = true
}
