/*
 * Click handler that closes the thumbnail selection screen through the activity's backPressFinish,
 * ignoring the clicked view.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

import android.view.View

class BackPressClickListener(
    private val activity: ECThumbnailSelectionActivity,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.backPressFinish()
    }
}
