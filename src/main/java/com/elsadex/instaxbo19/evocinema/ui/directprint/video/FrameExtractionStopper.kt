/*
 * Click listener that calls the preview activity's handleFrameExtraction with false on any click.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.video

import android.view.View

class FrameExtractionStopper(private val activity: ECVideoPreviewActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.handleFrameExtraction(false)
    }
}
