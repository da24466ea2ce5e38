/*
 * On a transfer cancel event, locks the auto-transfer switch, reapplies its current state and
 * drops the cancel subscription.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import com.elsadex.instaxbo19.event.Events

class TransferCancelledEventHandler(
    private val activity: ECSettingsScreenActivity
) : (Events.ECTransferCancelledEvent) -> Unit {
    override fun invoke(event: Events.ECTransferCancelledEvent) {
        // Disabled here, and EnableAutoTransferSwitchAction handed to the toggle is what sets it
        // enabled again.
        activity.binding.switchAutoTransfer.isEnabled = false
        activity.toggleAutoTransfer(
            activity.binding.switchAutoTransfer.isChecked,
            EnableAutoTransferSwitchAction(activity)
        )
        activity.autoTransferCancelDisposable?.dispose()
        activity.autoTransferCancelDisposable = null
    }
}
