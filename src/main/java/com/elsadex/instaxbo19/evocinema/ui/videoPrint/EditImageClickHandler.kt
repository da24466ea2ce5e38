/*
 * On a click, runs the fragment's edit-image handling first and then notifies the listener, if one
 * is set.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.view.View

/**
 * Handler for edit image button click
 */
class EditImageClickHandler(
    private val fragment: TemplateEditFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.handleEditImageButtonClick()
        // This is skipped quietly when no listener is attached.
        fragment.listener?.btnEditImageClicked()
    }
}
