/*
 * When invoked, launches the device settings screen for a result, with the edit screen activity as
 * the caller.
 */
package com.elsadex.instaxbo19.ui.editscreen

import com.elsadex.instaxbo19.ui.settings.DeviceSettingsActivity

class OpenDeviceSettingsAction(
    private val activity: EditScreenActivity
) : () -> Unit {
    override fun invoke() {
        DeviceSettingsActivity.startForResult(activity)
    }
}
