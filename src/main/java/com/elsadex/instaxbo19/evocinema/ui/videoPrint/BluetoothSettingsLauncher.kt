/*
 * A no-argument callback that opens the Bluetooth settings screen, started from the given video
 * print activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import com.elsadex.instaxbo19.evocinema.ui.bluetooth.ECBluetoothSettingsActivity

class BluetoothSettingsLauncher(val activity: ECVideoPrintActivity) : () -> Unit {
    override fun invoke() {
        ECBluetoothSettingsActivity.start(activity)
    }
}
