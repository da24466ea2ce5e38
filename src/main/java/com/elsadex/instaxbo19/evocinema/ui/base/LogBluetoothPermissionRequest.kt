/*
 * Singleton callback whose only effect is a debug log line about a Bluetooth permission request.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import android.util.Log

object LogBluetoothPermissionRequest : () -> Unit {
    override fun invoke() {
        Log.d("TAG", "requestPermissionsRequiredBluetooth: ")
    }
}
