/*
 * A no-argument callback that asks the video print activity for the Bluetooth permissions and
 * hands it a BluetoothSettingsLauncher to run afterwards.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

class BluetoothPermissionRequester(val activity: ECVideoPrintActivity) : () -> Unit {
    override fun invoke() {
        activity.requestPermissionsRequiredBluetooth(BluetoothSettingsLauncher(activity))
    }
}
