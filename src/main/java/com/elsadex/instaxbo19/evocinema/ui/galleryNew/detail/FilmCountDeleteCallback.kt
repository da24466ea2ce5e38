/*
 * Deletes the stored deletion target from the gallery database once a non-empty film count
 * arrives; an empty string or no stored target does nothing.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

class FilmCountDeleteCallback(private val activity : ECGalleryDetailActivity) : (String) -> Unit {
    override fun invoke(filmCount: String) {
        if (filmCount.isNotEmpty()) {
            activity.selectedItemForDeletion?.let { activity.viewModel.deleteSelectedItemFromGalleryDb(it) }
        }
    }
}
