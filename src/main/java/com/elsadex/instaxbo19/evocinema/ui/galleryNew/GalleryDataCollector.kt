/*
 * Forwards each emitted list of gallery items to the activity so it can refresh its project button
 * state.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

/**
 * Collector for gallery data flow
 */
class GalleryDataCollector(
    private val activity: ECGalleryNewActivity
) {
    operator fun invoke(galleryItems: List<ECGalleryItem>) {
        activity.updateProjectButton(galleryItems)
    }
}
