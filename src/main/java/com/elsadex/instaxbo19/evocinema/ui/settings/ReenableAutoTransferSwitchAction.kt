/*
 * Callback that makes the auto-transfer switch accept user input again.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

class ReenableAutoTransferSwitchAction(private val activity: ECSettingsScreenActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.switchAutoTransfer.isEnabled = true
    }
}
