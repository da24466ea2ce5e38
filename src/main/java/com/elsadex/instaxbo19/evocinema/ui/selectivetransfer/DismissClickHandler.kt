/*
 * Sets the fragment's user-action flag before dismissing it, so the flag is already true when
 * dismiss runs.
 */
package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

import android.view.View

class DismissClickHandler(private val fragment: SelectiveTransferFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.isUserAction = true
        fragment.dismiss()
    }
}
