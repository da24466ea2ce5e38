/*
 * Decides what the auto-transfer toggle does when triggered, using the camera's auto-transfer info
 * and the Wi-Fi service state.
 */
package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass

class AutoTransferToggleAction(
    private val fragment: SelectiveTransferFragment
) : () -> Unit {

    override fun invoke() {
        val autoTransferInfo = ECBluetoothServiceClass.Camera.autoTransferInfo
        when {
            // A transfer in progress over an active Wi-Fi connection is cancelled; every other
            // case, including null info, asks the fragment to switch to Wi-Fi.
            autoTransferInfo != null && autoTransferInfo.isTransferInProgress -> {
                if (ECWifiServiceClass.shared.isWifiConnectionActive) {
                    ECWifiServiceClass.shared.cancelAutoTransfer(false)
                } else {
                    fragment.switchToWifi()
                }
            }

            else -> fragment.switchToWifi()
        }
    }
}
