/*
 * Requests the Bluetooth permissions and passes a callback that opens the Bluetooth settings
 * screen for this activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

class RequestBluetoothThenOpenSettingsAction(private val activity : ECGalleryDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.requestPermissionsRequiredBluetooth(OpenBluetoothSettingsCallback(activity))
    }
}
