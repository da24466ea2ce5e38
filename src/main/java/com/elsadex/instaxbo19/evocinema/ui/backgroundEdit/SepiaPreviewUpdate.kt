/*
 * Shows a rendered sepia image in the preview and then hides the loader.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import android.net.Uri
import com.elsadex.instaxbo19.evocinema.utility.ECImageUtil

class SepiaPreviewUpdate(private val imageUri: Uri?, private val activity: ECBackgroundEditActivity) {

    fun update() {
        // With a null URI the image, filter and currentFilter stay unchanged, but dismissLoader
        // still runs.
        imageUri?.let {
            activity.customImageView.changeImageUri(it)
            activity.customImageView.setFilter(activity.colorFilter)
            activity.currentFilter = ECImageUtil.LiveFilters.SEPIA
        }

        activity.dismissLoader()
    }
}
