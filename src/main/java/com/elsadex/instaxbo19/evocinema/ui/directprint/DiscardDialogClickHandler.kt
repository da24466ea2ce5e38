package com.elsadex.instaxbo19.evocinema.ui.directprint

import android.view.View

/**
 * Uses the default argument of showDiscardDialog, unlike ChangeFrameClickHandler, which passes true.
 */
class DiscardDialogClickHandler (private val activity: ECDirectPrintActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.showDiscardDialog()
    }
}
