/*
 * Action that either finishes direct printing or, when startVideoPreview is true, resets all edits
 * and opens the video preview screen.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

import com.elsadex.instaxbo19.evocinema.ui.directprint.video.ECVideoPreviewActivity

class ResetOrFinishAction(private val startVideoPreview: Boolean, private val activity: ECDirectPrintActivity) : ()->Unit {
    override fun invoke() {
        if (!startVideoPreview) {
            activity.finishDirectPrint()
        } else {
            activity.resetAllEdits()
            ECVideoPreviewActivity.start(
                activity,
                null,
                true
            )
        }
    }
}
