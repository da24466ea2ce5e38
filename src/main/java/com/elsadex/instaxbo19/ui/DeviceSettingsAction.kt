/*
 * When invoked, delegates to the activity's showDeviceSettings without passing any arguments.
 */
package com.elsadex.instaxbo19.ui

class DeviceSettingsAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.showDeviceSettings()
    }
}
