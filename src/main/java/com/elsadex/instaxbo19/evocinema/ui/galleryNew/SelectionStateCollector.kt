/*
 * Passes each selection-state value to the activity so it updates its selection UI.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

/**
 * Collector for selection state flow
 */
class SelectionStateCollector(
    private val activity: ECGalleryNewActivity
) {
    operator fun invoke(isChecked: Boolean) {
        activity.updateSelectionStateUI(isChecked)
    }
}
