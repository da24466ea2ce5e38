/*
 * View handler that finishes the held activity; the tapped view is unused.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import android.view.View

internal class FinishActivityOnTap(
    private val activity: ECBaseActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
