/*
 * Resets the contrast, brightness and saturation seekbars to 50, then informs the listener that
 * the correction was reset.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.view.View

/**
 * Handler for reset correction button click event
 */
class ResetCorrectionClickHandler(
    private val fragment: TemplateEditFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.binding.seekbarContrast.setProgress(50)
        fragment.binding.brightnessSeekbar.setProgress(50)
        fragment.binding.seekbarSaturation.setProgress(50)
        // The listener is called only after all three bars have been set.
        fragment.listener?.onResetCorrection()
    }
}
