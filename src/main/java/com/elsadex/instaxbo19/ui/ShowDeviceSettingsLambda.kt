package com.elsadex.instaxbo19.ui

/**
 * Shows the device settings of [activity].
 */
class ShowDeviceSettingsLambda(val activity: MainActivity) : () -> Unit {
    /**
     * Calls showDeviceSettings on each invocation, not at construction.
     */
    override fun invoke() {
        activity.showDeviceSettings()
    }
}
