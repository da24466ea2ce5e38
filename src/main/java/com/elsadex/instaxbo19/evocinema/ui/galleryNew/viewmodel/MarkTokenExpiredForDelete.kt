/*
 * Sets the token-expired state to OPERATIONS.DELETE, switching to the main dispatcher before the
 * write.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.util.OPERATIONS
import kotlinx.coroutines.withContext

internal suspend fun ECGalleryViewModel.MarkTokenExpiredForDelete() = withContext(dispatcherProvider.main) {
    _tokenExpired.value = OPERATIONS.DELETE
}
