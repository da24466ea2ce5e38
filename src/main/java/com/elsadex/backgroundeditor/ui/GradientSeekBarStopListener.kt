/*
 * Does the same as the change listener: when the flag is true it calls the activity's HSB update,
 * and it ignores the value.
 */
package com.elsadex.backgroundeditor.ui

import com.elsadex.backgroundeditor.databinding.ItemColorCorrectionLayoutBinding

class GradientSeekBarStopListener(
    private val binding: ItemColorCorrectionLayoutBinding,
    private val activity: SaveToGalleryEditScreenActivity
) : (Int, Boolean) -> Unit {

    override fun invoke(value: Int, isEnabled: Boolean) {
        if (isEnabled) {
            activity.onBackgroundColorHSBValueChanged()
        }
    }
}
