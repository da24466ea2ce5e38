/*
 * Reacts to an edited gallery item by re-selecting it when the original item had no selected video
 * entries, then recalculates the total duration in every case.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

class GalleryItemModifiedHandler(
    private val item: ECGalleryItem,
    private val activity: ECVideoSelectionActivity,
) : (ECGalleryItem) -> Unit {
    override fun invoke(modifiedItem: ECGalleryItem) {
        // A null videoInfo makes this false, so nothing is re-selected.
        if (item.videoInfo?.none { it.isSelected } == true) {
            val data = activity.galleryListingAdapter?.getData()
            if (data != null) {
                val indexOf = data.indexOf(modifiedItem)
                activity.galleryListingAdapter?.updateData(modifiedItem, indexOf)
                activity.toggleSelection(modifiedItem, indexOf, true)
            }
        }
        activity.calculateVideoDuration()
    }

}
