/*
 * On a print click, tells the listener that printing was chosen, then calls dismissOpenOptions on
 * the fragment.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.view.View

/**
 * Handler for print button click
 */
class PrintClickHandler(
    private val fragment: TemplateEditFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.listener?.onPrintSelected()
        fragment.dismissOpenOptions()
    }
}
