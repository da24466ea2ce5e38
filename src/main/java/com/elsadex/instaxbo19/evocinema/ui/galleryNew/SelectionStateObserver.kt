/*
 * Logs a selection-state change for the fragment's tab, then updates its selection UI.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.util.Log

internal fun SelectionStateObserver(fragment: ECGalleryFragment, state: Boolean) {
    Log.d(fragment.TAG, "selectStateObserve: ${fragment.tab} -- $state")
    fragment.updateSelectionStateUI(state)
}
