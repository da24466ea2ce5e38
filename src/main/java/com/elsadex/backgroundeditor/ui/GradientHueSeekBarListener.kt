/*
 * Handles gradient hue seek bar changes. Events with the flag false are ignored. Otherwise the
 * progress is clamped to 1..max-1 and the activity is told to reapply HSB values.
 */
package com.elsadex.backgroundeditor.ui

import com.elsadex.backgroundeditor.databinding.ItemColorCorrectionLayoutBinding

class GradientHueSeekBarListener(
    private val binding: ItemColorCorrectionLayoutBinding,
    private val activity: SaveToGalleryEditScreenActivity
) :
    (Int, Boolean) -> Unit {

    override fun invoke(value: Int, isEnabled: Boolean) {
        if (isEnabled) {
            // With max 360, a value of 0 snaps to 1 and 360 snaps to 359. The activity is notified
            // whether or not clamping happened.
            if (value < 1 || value >= binding.gradientHueSeekBarSaveToGallery.max)
                if (value < 1)
                    binding.gradientHueSeekBarSaveToGallery.progress = 1
                else
                    binding.gradientHueSeekBarSaveToGallery.progress =
                        binding.gradientHueSeekBarSaveToGallery.max - 1
            activity.onBackgroundColorHSBValueChanged()
        }
    }
}
