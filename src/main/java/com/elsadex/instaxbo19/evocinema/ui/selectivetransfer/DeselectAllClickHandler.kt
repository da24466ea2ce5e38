/*
 * Clears the selection in order: the view model's state, then the hidden action buttons, then the
 * adapter if present.
 */
package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

import android.view.View

class DeselectAllClickHandler(private val fragment: SelectiveTransferFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.deselectAll()
        fragment.showActionButtons(false)
        fragment.adapter?.deselectAll()
    }
}
