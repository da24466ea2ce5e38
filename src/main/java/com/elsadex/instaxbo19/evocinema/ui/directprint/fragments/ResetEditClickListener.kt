/*
 * On a tap, forwards the click to the fragment's listener, if one is set, as onResetEdit.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.fragments

import android.view.View

internal class ResetEditClickListener(
    private val fragment: ImageEditFilterFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.listener?.onResetEdit()
    }
}
