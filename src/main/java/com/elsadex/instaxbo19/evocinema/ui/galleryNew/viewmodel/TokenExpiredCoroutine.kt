/*
 * Sets the view model's token-expired value to the upload operation, tying the expiry to an
 * upload.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.util.OPERATIONS

class TokenExpiredCoroutine(val model: ECGalleryViewModel) {
    suspend fun invoke() {
        model._tokenExpired.value = OPERATIONS.UPLOAD
    }
}
