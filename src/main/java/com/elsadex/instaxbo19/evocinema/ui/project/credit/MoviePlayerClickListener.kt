/*
 * Click handler that passes the current cut to the activity's player handling, except when the
 * no-ending-cut choice is selected.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

import android.view.View

import com.elsadex.instaxbo19.util.ECCreditCuts

class MoviePlayerClickListener(
    private val activity: ECOpeningAndEndCreditActivity,
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (activity.selectedCut != ECCreditCuts.NO_END_CUT.id) {
            activity.handleMoviePlayer(activity.selectedCut)
        }
    }
}
