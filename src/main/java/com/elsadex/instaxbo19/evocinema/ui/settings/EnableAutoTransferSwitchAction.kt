/*
 * Callback that turns the settings screen's auto-transfer switch back on for user input.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

class EnableAutoTransferSwitchAction(private val activity: ECSettingsScreenActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.switchAutoTransfer.isEnabled = true
    }
}
