/*
 * Resets the auto-transfer status to zero progress and dismisses the activity's bottom sheet when
 * it is not null.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity

import com.elsadex.instaxbo19.evocinema.data.local.AutoTransferStatus

class DismissAutoTransferAction(private val activity: ECTopScreenActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.setAutoTransferStatus(AutoTransferStatus.Progress(0))
        activity.bottomSheetFragment?.dismiss()
    }
}
