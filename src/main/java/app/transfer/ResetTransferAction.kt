/*
 * Resets transfer state when invoked: it clears the remote-transfer wait flag and auto transfer on
 * the Bluetooth service, turns off selective Wi-Fi transfer, and only then dismisses the bottom
 * sheet.
 */
package app.transfer

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.ui.fragments.TransferDetailsBottomSheetFragment
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass

internal class ResetTransferAction(private val fragment: TransferDetailsBottomSheetFragment) : (() -> Unit) {
    override fun invoke() {
        ECBluetoothServiceClass.shared.setWaitingForRemoteTransfer(false)
        ECWifiServiceClass.shared.isSelectiveTransfer = false
        ECBluetoothServiceClass.shared.enableAutoTransfer(false)
        fragment.dismiss()
    }
}
