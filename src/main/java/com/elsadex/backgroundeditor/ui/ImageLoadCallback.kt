/*
 * Reacts to the image view finishing a load. A failed load clears the selected background URI.
 * After 500 ms, the activity records whether a background is selected and the current zoom
 * progress, then the supplied completion action runs.
 */
package com.elsadex.backgroundeditor.ui

import android.os.Handler
import android.os.Looper
import com.elsadex.instaxbo19.components.CustomImageView

internal class ImageLoadCallback(
    private val activity: SaveToGalleryEditScreenActivity,
    private val onLoadingCompleted: () -> Unit
) : CustomImageView.CustomImageViewLoadCallback {
    override fun onComplete(isLoaded: Boolean) {
        if (!isLoaded) {
            // Clearing the URI here makes completeImageLoad set isBackgroundImageSelected to
            // false.
            activity.selectedBackgroundImageUri = null
        }
        Handler(Looper.getMainLooper()).postDelayed(
            { completeImageLoad(activity, onLoadingCompleted) }, 500)
    }

    companion object {
        fun completeImageLoad(
            activity: SaveToGalleryEditScreenActivity,
            onLoadingCompleted: () -> Unit
        ) {
            activity.isBackgroundImageSelected = activity.selectedBackgroundImageUri != null
            activity.defaultExpansionSeekBarProgress =
                activity.imageEditAdjustmentBinding.trimLayout.seekbarZoomImage.progress
            // Runs last, so the completion action sees both activity fields already updated.
            onLoadingCompleted()
        }
    }
}
