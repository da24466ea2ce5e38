/*
 * A click listener that sends the activity to frame selection.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.view.View

class FrameSelectionClickListener(val activity: ECVideoPrintActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.navigateToFrameSelection()
    }
}
