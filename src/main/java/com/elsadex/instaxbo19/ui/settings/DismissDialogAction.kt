/*
 * Stateless dialog action that only dismisses the dialog it is given.
 */
package com.elsadex.instaxbo19.ui.settings

import android.app.Dialog

object DismissDialogAction : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) { dialog.dismiss() }
}
