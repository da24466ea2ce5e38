/*
 * A click listener that shows the discard dialog only when the user has changed something in the
 * edit screen.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.view.View

class ConfirmDiscardClickListener(val activity: ECVideoPrintActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Any slider off its resting value (50 for rotation, contrast, brightness and saturation,
        // 0 for scale) or an edited template triggers the dialog; otherwise the click does
        // nothing.
        if (activity.seekBarRotationProgress != 50 || activity.seekBarScaleProgress != 0 || activity.seekBarContrastProgress != 50 || activity.seekBarBrightnessProgress != 50 || activity.seekBarSaturationProgress != 50 || activity.isTemplateEdited) {
            activity.showDiscardDialog(true)
        }
    }
}
