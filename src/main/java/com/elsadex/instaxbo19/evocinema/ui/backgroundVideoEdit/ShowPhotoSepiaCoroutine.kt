package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import android.net.Uri

import com.elsadex.instaxbo19.evocinema.utility.ECImageUtil

/**
 * Shows the processed image with the current color filter, marks sepia as selected and dismisses the loader.
 */
class ShowPhotoSepiaCoroutine(private val uri: Uri?, private val activity: ECBackgroundVideoEditActivity) {
    fun execute() {
        uri?.let { fileUri ->
            activity.customImageView.changeImageUri(fileUri)
            activity.customImageView.setFilter(activity.colorFilter)

            activity.currentFilter = ECImageUtil.LiveFilters.SEPIA
        }
        activity.dismissLoader()
    }
}
