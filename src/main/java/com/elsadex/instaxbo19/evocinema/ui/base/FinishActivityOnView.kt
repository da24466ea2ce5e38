/*
 * Closes the held activity whenever invoked with a view, whichever view it is.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import android.view.View

internal class FinishActivityOnView(
    private val activity: ECBaseActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
