/*
 * Toggles a gallery item's selection at its list position, then recomputes the total duration of
 * the selected videos.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

class ItemToggleListener constructor(val activity: ECVideoSelectionActivity) :
    (ECGalleryItem, Int) -> Unit {
    override fun invoke(item: ECGalleryItem, position: Int) {
        activity.toggleSelection(item, position)
        activity.calculateVideoDuration()
    }
}
