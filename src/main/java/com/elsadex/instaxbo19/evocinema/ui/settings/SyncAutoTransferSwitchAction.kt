/*
 * Callback that sets the auto-transfer switch's checked state from the stored camera auto-transfer
 * preference.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import com.elsadex.instaxbo19.util.InstaxPreferences

class SyncAutoTransferSwitchAction(private val activity: ECSettingsScreenActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.switchAutoTransfer.isChecked =
            InstaxPreferences.shared.isAutoTransferEnabledInCamera
    }
}
