/*
 * On click, switches the text edit fragment into image edit mode when the text editor has an
 * active view. Otherwise, including when there is no text editor, it dismisses open options with
 * true.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

import android.view.View

class ImageEditClickHandler (private val activity: ECDirectPrintActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (activity.sharedViewModel.textEditor?.activeView != null) {
            activity.textEditFragment.activateImageEditMode()
        } else {
            activity.dismissOpenOptions(true)
        }
    }
}
