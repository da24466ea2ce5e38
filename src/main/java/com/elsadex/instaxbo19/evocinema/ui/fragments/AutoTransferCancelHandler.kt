/*
 * Reacts to a transfer-cancelled event: if the sheet's binding still exists, it passes the
 * auto-transfer switch state and false to the listener, then disposes and clears
 * autoTransferCancelDisposable.
 */
package com.elsadex.instaxbo19.evocinema.ui.fragments

import com.elsadex.instaxbo19.event.Events

class AutoTransferCancelHandler(
    private val fragment: TransferDetailsBottomSheetFragment
) : (Events.ECTransferCancelledEvent) -> Unit {
    override fun invoke(event: Events.ECTransferCancelledEvent) {
        if (fragment.binding == null) return

        fragment.listener?.onAutoTransferSwitchClicked(
            fragment.binding!!.switchAutoTransfer.isChecked,
            false
        )

        fragment.autoTransferCancelDisposable?.dispose()
        fragment.autoTransferCancelDisposable = null
    }
}
