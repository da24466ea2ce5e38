/*
 * On the main dispatcher, sets the token-expired state to OPERATIONS.UPLOAD, mirroring the delete
 * variant.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.util.OPERATIONS
import kotlinx.coroutines.withContext

private suspend fun ECGalleryViewModel.MarkTokenExpiredForUpload() = withContext(dispatcherProvider.main){
    _tokenExpired.value = OPERATIONS.UPLOAD
}
