/*
 * Enables the transfer button on the activity's bottom sheet and does nothing when no sheet
 * exists.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

class EnableTransferButtonAction(private val activity: ECGalleryNewActivity): () -> Unit {
    override fun invoke() {
        activity.bottomSheetFragment?.toggleTransferButton(true)
    }
}
