/*
 * Click handler that asks the guidance activity for the required Bluetooth permissions and passes
 * it a BluetoothSettingsOpener as the callback.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import android.view.View

internal class BluetoothPermissionRequestAction(
    private val activity: ECBluetoothGuidanceActivity
) : (View) -> Unit {
    override fun invoke(v: View) =  activity.requestPermissionsRequiredBluetooth( BluetoothSettingsOpener(activity) )
}
