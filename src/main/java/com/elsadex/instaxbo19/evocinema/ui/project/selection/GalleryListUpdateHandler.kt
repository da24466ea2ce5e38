/*
 * Shows the gallery list and feeds the new items to the adapter when any exist; an empty list only
 * hides the view and leaves the adapter's data as it was.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

class GalleryListUpdateHandler(private val activity: ECVideoSelectionActivity) :
    (ArrayList<ECGalleryItem>) -> Unit {
    override fun invoke(list: ArrayList<ECGalleryItem>) {
        if (list.isNotEmpty()) {
            activity.binding.rvListingGallery.show()
            activity.galleryListingAdapter?.updateData(list)
        } else {
            activity.binding.rvListingGallery.gone()
        }

    }
}
