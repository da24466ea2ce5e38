/*
 * Opens the activity's cut-video selection dialog for the given gallery item.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

class ShowCutDialogAction(val activity:ECVideoSelectionActivity):(ECGalleryItem)->Unit {
    override fun invoke(p1: ECGalleryItem) {
        activity.displayCutVideoSelectionDialog(p1)
    }
}
