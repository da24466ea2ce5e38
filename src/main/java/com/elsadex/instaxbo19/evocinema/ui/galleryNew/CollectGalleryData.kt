package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects gallery data changes and updates project button state
 */
class CollectGalleryData(
    private val activity: ECGalleryNewActivity
) {
    suspend operator fun invoke() {
        // collectLatest suspends until the flow ends or the scope is cancelled. A newer list
        // cancels an update that is still running.
        activity.sharedViewModel.allGalleryData.collectLatest { galleryItems ->
            GalleryDataCollector(activity).invoke(galleryItems)
        }
    }
}
