/*
 * Mirrors rotate and scale gestures from the custom image view onto the trim seek bars. Both are
 * ignored while the activity's isRatioSwitched flag is set.
 */
package com.elsadex.backgroundeditor.ui

import com.elsadex.instaxbo19.components.CustomImageView

internal class ImageEditingCallback(
    private val activity: SaveToGalleryEditScreenActivity
) : CustomImageView.CustomImageViewEditingCallback {
    override fun onRotate(currentAngleProgress: Int) {
        val seekRotateImage = activity.imageEditAdjustmentBinding.trimLayout.seekbarRotateImage

        if (!activity.isRatioSwitched) {
            // Examples: bar 40 with angle 12 sets 12; bar 0 with angle 99 sets 1; bar 0 with any
            // other angle, or bar 40 with angle 99, leaves the bar unchanged.
            if (seekRotateImage.progress != 0 && currentAngleProgress != 99) {
                seekRotateImage.progress = currentAngleProgress
            } else if (seekRotateImage.progress == 0 && currentAngleProgress == 99) {
                seekRotateImage.progress = 1
            }
        }
    }

    override fun onScale(scaleProgress: Int) {
        if (!activity.isRatioSwitched) {
            activity.imageEditAdjustmentBinding.trimLayout.seekbarZoomImage.progress = scaleProgress
        }
    }
}
