/*
 * Notifies the listener first, then marks print as the active option, resets the image filters and
 * removes the still image edit view.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.fragments

import android.view.View

class PrintButtonClick(val fragment: ImageEditFilterFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.listener?.onPrintButtonClick()
        fragment.activeButtonIndex = ImageEditFilterFragment.ImageEditOptions.PRINT
        fragment.resetImageFilters()
        fragment.removeStillImageEditView()
    }

}
