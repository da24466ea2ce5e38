/*
 * Callback that opens the Bluetooth settings screen from the guidance activity; invoke() just
 * delegates to openSettings(), which can also be called directly.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import com.elsadex.instaxbo19.evocinema.ui.bluetooth.ECBluetoothSettingsActivity

internal class BluetoothSettingsOpener(private val activity: ECBluetoothGuidanceActivity) : () -> Unit {
    override fun invoke() = openSettings()

    fun openSettings() {
        ECBluetoothSettingsActivity.start(activity)
    }
}
