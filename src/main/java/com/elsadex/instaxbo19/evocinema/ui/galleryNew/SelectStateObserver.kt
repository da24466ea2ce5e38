package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import kotlinx.coroutines.flow.collectLatest

/**
 * Observer for selection state changes in gallery.
 *
 * Collects the selection state from the shared ViewModel and handles each latest
 * value with [SelectionStateObserver].
 *
 * @property fragment The gallery fragment that contains this observer
 */
class SelectStateObserver (private val fragment: ECGalleryFragment){
    /**
     * collectLatest cancels the handler still running for an older state when a newer one arrives,
     * and suspends until the flow ends.
     */
    suspend fun observe() {
        fragment.sharedViewModel.selectState.collectLatest { state -> SelectionStateObserver(fragment, state) }
    }
}
