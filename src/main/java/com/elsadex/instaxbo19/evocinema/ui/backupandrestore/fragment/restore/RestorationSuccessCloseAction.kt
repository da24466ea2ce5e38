/*
 * Serves as a view click listener that finishes the restoration success fragment's host activity,
 * and does nothing when the fragment has no activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment.restore

import android.view.View

internal class RestorationSuccessCloseAction(
    private val fragment: ECRestorationSuccessFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.finish()
    }
}
