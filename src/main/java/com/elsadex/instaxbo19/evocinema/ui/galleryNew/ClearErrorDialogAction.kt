/*
 * Clears the fragment's error dialog reference whenever this callback is invoked.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

class ClearErrorDialogAction(
    private val fragment: ECGalleryFragment
): () -> Unit{
    override fun invoke() {
        fragment.errorDialog = null
    }
}
