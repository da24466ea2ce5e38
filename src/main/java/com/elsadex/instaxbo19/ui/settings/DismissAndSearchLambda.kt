/*
 * Dismisses the given dialog first, then starts a Bluetooth device search in
 * DeviceSettingsActivity.
 */
package com.elsadex.instaxbo19.ui.settings

import android.app.Dialog

internal
class DismissAndSearchLambda(private val activity: DeviceSettingsActivity) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        activity.startBluetoothDeviceSearch()
    }
}
