/*
 * Copies rotation and scale gestures from the custom image view onto the edit screen's rotation
 * and expansion seek bars.
 */
package com.elsadex.instaxbo19.ui.editscreen

import com.elsadex.instaxbo19.components.CustomImageView

class ImageEditingCallback(
    private val activity: EditScreenActivity
) : CustomImageView.CustomImageViewEditingCallback {
    override fun onRotate(currentAngleProgress: Int) {
        val binding = activity.binding
        when {
            // While the bar is at 0 or the incoming angle is 99, the angle is not copied; the only
            // change is moving the bar from 0 to 1 when the angle is 99.
            binding.rotationSeekBar.progress == 0 || currentAngleProgress == 99 -> {
                if (binding.rotationSeekBar.progress == 0 && currentAngleProgress == 99)
                    binding.rotationSeekBar.progress = 1
            }
            else -> binding.rotationSeekBar.progress = currentAngleProgress
        }
    }

    override fun onScale(scaleProgress: Int) {
        activity.binding.expansionSeekBar.progress = scaleProgress
    }
}
