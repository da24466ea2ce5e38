/*
 * Action that removes the given view from the activity's text editor when invoked.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

import android.view.View

class RemoveTextAction(private val activity: ECDirectPrintActivity, private val view: View) : ()->Unit {
    override fun invoke() {
        activity.removeTextFromTextEditor(view)
    }
}
