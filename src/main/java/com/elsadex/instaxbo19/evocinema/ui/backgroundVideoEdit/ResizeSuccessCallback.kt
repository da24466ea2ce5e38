/*
 * Success callback for image resizing that posts to the UI thread to adopt the resized image.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import android.net.Uri

internal class ResizeSuccessCallback(private val activity: ECBackgroundVideoEditActivity) : (Uri) -> Unit {
    override fun invoke(resizeUri: Uri) {
        activity.runOnUiThread { onImageResized(activity, resizeUri) }
    }

    companion object {
        internal fun onImageResized(activity: ECBackgroundVideoEditActivity, uri: Uri) {
            // Storing the resized URI as the original makes later steps, such as auto filtering,
            // start from it. Old filter values are then cleared.
            activity.originalImageUri = uri
            activity.loadBgImage(uri)
            activity.customImageView.clearPreviousFilterValues()
            activity.progressDialog?.dismiss()
        }
    }
}
