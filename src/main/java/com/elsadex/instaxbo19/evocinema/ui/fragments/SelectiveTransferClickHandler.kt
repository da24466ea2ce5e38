/*
 * Forwards a click to the listener's onSelectiveTransferClicked, and ignores it while no listener
 * is set.
 */
package com.elsadex.instaxbo19.evocinema.ui.fragments

import android.view.View

class SelectiveTransferClickHandler(
    private val fragment: TransferDetailsBottomSheetFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val listener = fragment.listener ?: return
        listener.onSelectiveTransferClicked()
    }
}
