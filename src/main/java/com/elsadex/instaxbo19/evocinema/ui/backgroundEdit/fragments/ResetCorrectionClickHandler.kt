/*
 * Click handler that sets the contrast, brightness and saturation seekbars each to progress 50,
 * then tells the listener, if any, to reset the correction.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.fragments

import android.view.View

class ResetCorrectionClickHandler(private val fragment: ECBgImageEditFilterFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.binding.seekbarContrast.progress = 50
        fragment.binding.brightnessSeekbar.progress = 50
        fragment.binding.seekbarSaturation.progress = 50
        fragment.listener?.onResetCorrection()
    }
}
