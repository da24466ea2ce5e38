package com.elsadex.instaxbo19.evocinema.ui.videoPrint

/**
 * Handler for input dialog dismissal
 */
class InputDialogDismissAction(
    private val activity: ECVideoPrintActivity
) : () -> Unit {

    /**
     * Runs when the dialog closes, so the activity keeps no stale dialog reference.
     */
    override fun invoke() {
        activity.inputTextDialog = null
    }
}
