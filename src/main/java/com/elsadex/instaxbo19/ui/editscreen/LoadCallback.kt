/*
 * Runs once the background image load ends, successful or not, then calls the supplied completion
 * action.
 */
package com.elsadex.instaxbo19.ui.editscreen

import com.elsadex.instaxbo19.components.CustomImageView

/**
 * Callback invoked once the background image has finished loading.
 */
class LoadCallback(private val activity: SaveToGalleryEditScreenActivity, private val onLoadingCompleted: () -> Unit) : CustomImageView.CustomImageViewLoadCallback {

    override fun onComplete(isLoaded: Boolean) {
        if (!isLoaded) {
            activity.selectedBackgroundImageUri = null
        }

        // The expansion bar's progress at load time is stored as the default.
        activity.defaultExpansionSeekBarProgress = activity.binding.layoutImageEdit.expansionSeekBarSaveToGallery.progress

        onLoadingCompleted.invoke()
    }
}
