/*
 * Suspends until the shared gallery data flow emits, then passes that one snapshot to the
 * activity's log handler.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import kotlinx.coroutines.flow.first

class GalleryLogLoader(private val activity: ECGalleryNewActivity) {
    suspend fun load() {
        // first() takes a single emission, so later gallery changes are not logged.
        val allGalleryItems = activity.sharedViewModel.allGalleryData.first()
        activity.handleECGalleryItemsForLog(allGalleryItems)
    }
}
