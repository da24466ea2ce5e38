/*
 * Forwards a reset-edit click to the fragment's listener, and does nothing when no listener is
 * set.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.fragments

import android.view.View

class ResetEditClickHandler(private val fragment: ECBgImageEditFilterFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.listener?.onResetEdit()
    }
}
