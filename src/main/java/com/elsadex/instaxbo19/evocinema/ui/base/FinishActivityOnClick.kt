/*
 * Click handler that finishes the held activity, ignoring which view was clicked.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import android.view.View

internal class FinishActivityOnClick(
    private val activity: ECBaseActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
