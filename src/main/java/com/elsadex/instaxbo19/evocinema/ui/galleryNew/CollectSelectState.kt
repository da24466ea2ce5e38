package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects selection state changes and updates UI accordingly
 */
class CollectSelectState(
    private val activity: ECGalleryNewActivity
) {
    suspend operator fun invoke() {
        // collectLatest suspends until the flow ends or the scope is cancelled. A newer value
        // cancels an update that is still running.
        activity.sharedViewModel.selectState.collectLatest { isChecked ->
            SelectionStateCollector(activity).invoke(isChecked)
        }
    }
}
