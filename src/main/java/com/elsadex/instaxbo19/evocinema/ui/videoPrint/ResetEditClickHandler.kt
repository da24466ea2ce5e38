package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.view.View

/**
 * Handler for reset edit text button click event
 */
class ResetEditClickHandler(
    private val fragment: TemplateEditFragment
) : (View) -> Unit {
    /**
     * Does nothing when the fragment has no listener attached.
     */
    override fun invoke(it: View) {
        fragment.listener?.onResetEdit()
    }
}
