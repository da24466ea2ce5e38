/*
 * Click handler that runs the confirm callback, then dismisses the dialog it was given.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.app.Dialog
import android.view.View

class ConfirmDismissClick(val onConfirm: () -> Unit, val dialog: Dialog) : (View) -> Unit{
    override fun invoke(view: View) {
        onConfirm()
        dialog.dismiss()
    }
}
