/*
 * Forwards a cancel click to the sheet's listener with a ResetTransferAction for the fragment and
 * TransferNoOpAction; without a listener the click does nothing.
 */
package com.elsadex.instaxbo19.evocinema.ui.fragments

import android.view.View
import app.transfer.ResetTransferAction
import app.transfer.TransferNoOpAction

class CancelClickHandler(
    private val fragment: TransferDetailsBottomSheetFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.listener?.onCancelClicked(
            ResetTransferAction(fragment),
            TransferNoOpAction
        )
    }
}
