/*
 * Action that requests the Bluetooth permissions, passing a callback that opens the Bluetooth
 * settings screen.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

import com.elsadex.instaxbo19.evocinema.ui.bluetooth.ECBluetoothSettingsActivity

class BluetoothPermissionAction(private val activity: ECDirectPrintActivity) : ()->Unit {
    override fun invoke() {
        activity.requestPermissionsRequiredBluetooth { ECBluetoothSettingsActivity.start(activity) }
    }
}
