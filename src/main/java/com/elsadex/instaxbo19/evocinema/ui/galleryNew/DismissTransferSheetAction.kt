/*
 * Sets the activity's transfer progress to 0, then dismisses the bottom sheet if one exists.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

class DismissTransferSheetAction(private val activity: ECGalleryNewActivity): () -> Unit {
    override fun invoke() {
        activity.setTransferProgress(0)
        activity.bottomSheetFragment?.dismiss()
    }
}
