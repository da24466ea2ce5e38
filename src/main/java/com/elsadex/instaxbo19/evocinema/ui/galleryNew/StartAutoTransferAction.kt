/*
 * Turns on auto transfer by setting flags on the shared Wi-Fi and Bluetooth service singletons. It
 * then refreshes the activity's transfer progress and Wi-Fi state and registers the activity's
 * auto-transfer callback.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass

class StartAutoTransferAction(private val activity: ECGalleryNewActivity): () -> Unit {
    override fun invoke() {
        // Posts the work to the UI thread, so invoke can be called from any thread.
        activity.runOnUiThread { launchAutoTransfer(activity) }
    }

    companion object {
        /**
         * Does not switch threads itself; callers that are already on the UI thread can call this
         * directly without going through invoke.
         */
        fun launchAutoTransfer(activity: ECGalleryNewActivity) {
            ECWifiServiceClass.shared.isSelectiveTransfer = true
            ECBluetoothServiceClass.shared.enableAutoTransfer(true)
            ECBluetoothServiceClass.shared.allowAutoTransfer(true)
            activity.checkForTransferProgress()
            activity.setWifiState(ECWifiServiceClass.shared.isWifiConnectionActive)
            activity.registerAutoTransferCallBack()
        }
    }
}
