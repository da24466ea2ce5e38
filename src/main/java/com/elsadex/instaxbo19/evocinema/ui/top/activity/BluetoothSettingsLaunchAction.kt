/*
 * Opens the Bluetooth settings screen from the given top screen activity each time this
 * no-argument callback runs.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity

import com.elsadex.instaxbo19.evocinema.ui.bluetooth.ECBluetoothSettingsActivity

/**
 * start the bluetooth settings screen
 */
class BluetoothSettingsLaunchAction(private val activity: ECTopScreenActivity) : () -> Unit {
    override fun invoke() {
        ECBluetoothSettingsActivity.start(activity)
    }
}
