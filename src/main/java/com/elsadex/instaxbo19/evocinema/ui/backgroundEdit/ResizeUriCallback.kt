/*
 * Takes a resized image URI on the UI thread, makes it the activity's original image, reloads the
 * background and clears earlier filter values.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import android.net.Uri

class ResizeUriCallback(private val activity: ECBackgroundEditActivity) : (Uri) -> Unit {

    override fun invoke(resizeUri: Uri) {
        // The work is posted to the UI thread before it touches views or activity state.
        activity.runOnUiThread { applyResizedImage(activity, resizeUri) }
    }

    companion object {

        internal fun applyResizedImage(activity: ECBackgroundEditActivity, resizeUri: Uri) {
            activity.originalImageUri = resizeUri
            activity.loadBgImage(resizeUri)
            activity.customImageView.clearPreviousFilterValues()
            activity.progressDialog?.dismiss()
        }
    }
}
