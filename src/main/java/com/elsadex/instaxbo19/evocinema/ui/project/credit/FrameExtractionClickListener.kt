/*
 * Click handler that calls the activity's handleFrameExtraction with true and ignores the clicked
 * view.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

import android.view.View

class FrameExtractionClickListener(private val activity: ECThumbnailSelectionActivity) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        activity.handleFrameExtraction(true)
    }
}
