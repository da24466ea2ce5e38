/*
 * Mirrors rotation and scale progress reported by the image view onto the activity's two seek
 * bars.
 */
package com.elsadex.instaxbo19.ui.editscreen

import com.elsadex.instaxbo19.components.CustomImageView

/**
 * Callback that keeps the rotation and expansion seek bars in sync with the image edits.
 */
class EditingCallback(private val activity: SaveToGalleryEditScreenActivity) : CustomImageView.CustomImageViewEditingCallback {

    override fun onRotate(currentAngleProgress: Int) {
        val seekbarRotate = activity.binding.layoutImageEdit.rotationSeekBarSaveToGallery
        // Traced: bar 0 and angle 99 gives 1; bar 0 and any other angle stays 0; a non-zero bar
        // and angle 99 stays unchanged.
        if (seekbarRotate.progress != 0 && currentAngleProgress != 99) {
            seekbarRotate.progress = currentAngleProgress
        } else if (seekbarRotate.progress == 0 && currentAngleProgress == 99) {
            seekbarRotate.progress = seekbarRotate.progress + 1
        }
    }

    override fun onScale(scaleProgress: Int) {
        activity.binding.layoutImageEdit.expansionSeekBarSaveToGallery.progress = scaleProgress
    }
}
