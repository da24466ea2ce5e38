/*
 * Text-input callback that replaces the current editor text on the bound view, but does nothing
 * when the input equals "_cancelled_".
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

import android.view.View

class EditorTextUpdater(private val activity: ECDirectPrintActivity,
                        private val view: View) : (String) -> Unit {
    override fun invoke(inputText: String) {
        if (inputText != "_cancelled_") {
            activity.modifyCurrentEditorText(view, inputText)
        }
    }
}
