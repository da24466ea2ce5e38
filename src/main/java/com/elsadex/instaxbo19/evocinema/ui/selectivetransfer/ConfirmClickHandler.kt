/*
 * Passes the view model's current selection to the listener, if one is set, and then dismisses the
 * fragment.
 */
package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

import android.view.View

class ConfirmClickHandler(private val fragment: SelectiveTransferFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.listener?.onSelectiveTransferConfirm(fragment.viewModel.selectedList)
        // Dismissal comes after the listener call, so the selection is handed over first.
        fragment.dismiss()
    }
}
