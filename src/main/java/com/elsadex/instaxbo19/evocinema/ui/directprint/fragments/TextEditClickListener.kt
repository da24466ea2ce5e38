/*
 * On a tap, notifies the fragment's listener, marks TEXT as the active option, resets the image
 * filters and removes the still-image edit view.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.fragments

import android.view.View

internal class TextEditClickListener(
    private val fragment: ImageEditFilterFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.listener?.onTextEditClicked()

        fragment.activeButtonIndex = ImageEditFilterFragment.ImageEditOptions.TEXT
        fragment.resetImageFilters()
        fragment.removeStillImageEditView()
    }
}
