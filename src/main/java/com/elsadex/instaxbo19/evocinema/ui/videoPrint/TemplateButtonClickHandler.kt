/*
 * Shows the template list on a click and notifies the listener and the fragment.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.view.View

/**
 * Handler for template button click
 */
class TemplateButtonClickHandler(
    private val fragment: TemplateEditFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The adapter is attached before notifyDataSetChanged, so the refresh targets this list.
        fragment.binding.rvTemplateList.adapter = fragment.templateAdapter
        fragment.listener?.btnTemplateClicked()
        fragment.templateAdapter?.notifyDataSetChanged()
        fragment.handleTemplateButtonClick()
    }
}
