/*
 * On a tap, sets the fragment's contrast, brightness and saturation seek bars to progress 50, then
 * calls the listener's onResetCorrection, if a listener is set.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.fragments

import android.view.View

internal class ResetCorrectionClickListener(
    private val fragment: ImageEditFilterFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment.binding) {
            seekbarContrast.progress = 50
            brightnessSeekbar.progress = 50
            seekbarSaturation.progress = 50
        }
        fragment.listener?.onResetCorrection()
    }
}
