/*
 * Click handler that asks the activity to show its duration warning message, whatever view was
 * clicked.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

import android.view.View

class ThumbnailDurationWarningClickListener(private val activity: ECThumbnailSelectionActivity) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        activity.showDurationWaringMessage()
    }
}
