/*
 * Collects the shared bottomPadding flow into GalleryBottomPaddingCollector only while the view is
 * started. Collection restarts on each start, and collect() suspends until the view lifecycle is
 * destroyed.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ViewStartedCollector(
    private val fragment: ECGalleryFragment
) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.sharedViewModel.bottomPadding.collect(
                GalleryBottomPaddingCollector(fragment)
            )
        }
    }
}
