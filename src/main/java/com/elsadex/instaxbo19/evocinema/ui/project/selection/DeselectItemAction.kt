/*
 * Clears an item's selected flag and refreshes its row in the gallery adapter, then has the
 * activity update its selection list, its bottom bar and the total duration, in that order.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

class DeselectItemAction(val activity: ECVideoSelectionActivity) : (ECGalleryItem) -> Unit {
    override fun invoke(galleryItem: ECGalleryItem) {
        galleryItem.isSelected = false

        val dataList = activity.galleryListingAdapter?.getData()
        var index = dataList?.indexOf(galleryItem)

        // The row refresh is skipped only when the adapter or its data is missing.
        if (index != null) activity.galleryListingAdapter?.updateData(galleryItem, index)
        activity.updateGallerySelectionList(galleryItem)
        activity.configureBottomBarUI()
        activity.calculateVideoDuration()
    }
}
