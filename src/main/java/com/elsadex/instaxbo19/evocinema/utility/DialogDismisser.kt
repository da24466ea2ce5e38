package com.elsadex.instaxbo19.evocinema.utility

import android.app.Dialog
import android.view.View

/**
 * Click handler that dismisses the dialog only if it is still showing.
 */
class DialogDismisser(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // Later clicks after dismissal find it hidden and do nothing.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
