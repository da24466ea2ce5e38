/*
 * Click handler that shows the activity's duration warning message when its view is tapped.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

import android.view.View

class DurationWarningClickListener(
    private val activity: ECOpeningAndEndCreditActivity,
) : (View) -> Unit {
    override fun invoke(
        it: View,
    ) {
        activity.showDurationWaringMessage()
    }
}
