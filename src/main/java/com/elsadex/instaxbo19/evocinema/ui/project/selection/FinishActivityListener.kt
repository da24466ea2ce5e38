/*
 * Closes the video selection screen when the bound view is tapped.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection

import android.view.View

class FinishActivityListener(val activity: ECVideoSelectionActivity) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        activity.finish()
    }
}
