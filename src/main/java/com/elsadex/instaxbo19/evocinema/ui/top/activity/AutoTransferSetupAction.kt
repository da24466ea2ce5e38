/*
 * Invoking posts the auto-transfer setup to the activity's UI thread; the same setup is also a
 * companion function that can be called directly.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass

class AutoTransferSetupAction(private val activity: ECTopScreenActivity) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread {
            setUpAutoTransfer(activity)
        }
    }

    companion object {
        /**
         * Pushes the current Wi-Fi state to the view model and sets the transfer flags, then
         * checks progress and registers the callback, in that order.
         */
        fun setUpAutoTransfer(activity: ECTopScreenActivity) {
            activity.viewModel.setWifiState(ECWifiServiceClass.shared.isWifiConnectionActive)
            ECWifiServiceClass.shared.isSelectiveTransfer = true
            ECBluetoothServiceClass.shared.enableAutoTransfer(true)
            ECBluetoothServiceClass.shared.allowAutoTransfer(true)
            activity.checkForTransferProgress()
            activity.registerAutoTransferCallBack()
        }
    }
}
