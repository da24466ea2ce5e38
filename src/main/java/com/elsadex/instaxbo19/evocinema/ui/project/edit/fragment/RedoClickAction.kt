/*
 * Click handler forwarding redo to the fragment's listener; without a listener it does nothing.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import android.view.View

class RedoClickAction(private val fragment: MovieEditPreviewFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.listener?.onRedo()
    }
}
