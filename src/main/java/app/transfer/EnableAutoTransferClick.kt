/*
 * Handles a click by enabling, then allowing, auto transfer on the shared Bluetooth service,
 * ignoring which view was clicked.
 */
package app.transfer

import android.view.View
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass

internal object EnableAutoTransferClick : ((View) -> Unit) {
    override fun invoke(view: View) {
        ECBluetoothServiceClass.shared.enableAutoTransfer(true)
        ECBluetoothServiceClass.shared.allowAutoTransfer(true)
    }
}
