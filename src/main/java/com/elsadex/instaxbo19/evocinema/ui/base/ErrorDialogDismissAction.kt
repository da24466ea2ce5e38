/*
 * Runs the caller's dismiss callback, then clears the activity's errorDialog reference so it no
 * longer points at the closed dialog.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

internal class ErrorDialogDismissAction(
    private val callback: () -> Unit,
    private val activity: ECBaseActivity
) : () -> Unit {
    override fun invoke() {
        callback()
        activity.errorDialog = null
    }
}
