/*
 * Resets the bottom sheet's transfer button and is a no-op when no sheet exists.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

class ResetTransferButtonAction(private val activity: ECGalleryNewActivity): () -> Unit {
    override fun invoke() {
        activity.bottomSheetFragment?.resetTransferButton()
    }
}
