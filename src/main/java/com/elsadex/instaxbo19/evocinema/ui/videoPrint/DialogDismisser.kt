/*
 * Wraps dismissal of the activity's current dialog as a no-argument function that does nothing
 * when no dialog is set.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

internal class DialogDismisser(private val activity: ECVideoPrintActivity) : () -> Unit {
    override fun invoke() {
        dismissDialog()
    }

    private fun dismissDialog() {
        activity.dialog?.dismiss()
    }
}
