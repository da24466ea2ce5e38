/*
 * Handles a confirmed delete: when the activity holds a gallery item, it becomes the deletion
 * target, is removed from the database, then logged. With no item, nothing happens.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

class ConfirmDeleteCallback(private val activity : ECGalleryDetailActivity) : ()->Unit {
    override fun invoke() {
        activity.galleryItem?.let {
            activity.selectedItemForDeletion = it
            activity.viewModel.deleteSelectedItemFromGalleryDb(it)
            // This runs after the assignment above because it reads the deletion target back from
            // the activity.
            activity.viewModel.handleDeleteLog(activity.selectedItemForDeletion)
        }
    }
}
