/*
 * Click handler that runs the dismiss callback before dismissing the given dialog.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.app.Dialog
import android.view.View

class DismissDialogClick(val onDismiss: () -> Unit, val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        onDismiss()
        dialog.dismiss()
    }

}
