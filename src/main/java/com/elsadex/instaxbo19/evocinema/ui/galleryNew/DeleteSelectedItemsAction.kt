/*
 * Deletes from the gallery database the items that the shared view model reports as selected for
 * the fragment's tab.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

class DeleteSelectedItemsAction(private val fragment: ECGalleryFragment): () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteSelectedItemsFromGalleryDb(
            fragment.sharedViewModel.getSelectedData(fragment.tab)
        )
    }
}
