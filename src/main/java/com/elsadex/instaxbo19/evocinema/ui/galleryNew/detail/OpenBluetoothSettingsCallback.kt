/*
 * Opens the Bluetooth settings screen from the detail activity.
 * RequestBluetoothThenOpenSettingsAction passes it as the callback of its permission request.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import com.elsadex.instaxbo19.evocinema.ui.bluetooth.ECBluetoothSettingsActivity

class OpenBluetoothSettingsCallback(private val activity : ECGalleryDetailActivity) : () -> Unit {
    override fun invoke() {
        ECBluetoothSettingsActivity.start(activity)
    }
}
