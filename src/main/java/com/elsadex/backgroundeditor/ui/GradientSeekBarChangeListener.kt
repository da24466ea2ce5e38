/*
 * Forwards gradient seek bar changes to the activity's HSB update. The value itself is not read,
 * and events with the flag false are dropped.
 */
package com.elsadex.backgroundeditor.ui

import com.elsadex.backgroundeditor.databinding.ItemColorCorrectionLayoutBinding

class GradientSeekBarChangeListener(
    private val binding: ItemColorCorrectionLayoutBinding,
    private val activity: SaveToGalleryEditScreenActivity
) : (Int, Boolean) -> Unit {

    override fun invoke(value: Int, isEnabled: Boolean) {
        if (isEnabled) {
            activity.onBackgroundColorHSBValueChanged()
        }
    }
}
