package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import android.net.Uri

import com.elsadex.instaxbo19.evocinema.utility.ECImageUtil

/**
 * Shows the processed image with the current color filter, marks no filter as selected and dismisses the loader.
 */
class ShowPhotoNoFilterCoroutine(private val uri: Uri?, private val activity: ECBackgroundVideoEditActivity) {
    fun execute() {
        uri?.let { fileUri ->
            activity.customImageView.changeImageUri(fileUri)
            activity.customImageView.setFilter(activity.colorFilter)

            activity.currentFilter = ECImageUtil.LiveFilters.NONE
        }
        // Runs even when uri is null, so the loader is always dismissed, though the selected
        // filter stays unchanged.
        activity.dismissLoader()
    }
}
