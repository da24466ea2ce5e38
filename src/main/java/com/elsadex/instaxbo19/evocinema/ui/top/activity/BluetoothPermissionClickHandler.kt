package com.elsadex.instaxbo19.evocinema.ui.top.activity

/**
 * requests the required bluetooth permissions, then opens the bluetooth settings screen
 */
class BluetoothPermissionClickHandler(private val activity: ECTopScreenActivity) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        // The settings launch action is handed over as the callback for the permission request.
        activity.requestPermissionsRequiredBluetooth(BluetoothSettingsLaunchAction(activity))
    }
}
