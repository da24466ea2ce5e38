/*
 * Resets the shared view model's auto-transfer status to the pair (false, 0) when invoked.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

class ClearAutoTransferStatusAction(private val activity: ECGalleryNewActivity): () -> Unit {
    override fun invoke() {
        activity.sharedViewModel.setAutoTransferStatus(Pair(false, 0))
    }
}
