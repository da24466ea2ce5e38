/*
 * Ignores the clicked view and asks the activity to show its discard dialog with the argument
 * true.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

import android.view.View

class ChangeFrameClickHandler (private val activity: ECDirectPrintActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.showDiscardDialog(true)
    }
}
