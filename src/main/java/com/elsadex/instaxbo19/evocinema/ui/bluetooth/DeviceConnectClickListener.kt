/*
 * Handles a tap on a device row by reading the row's status label as its state. "Connect" drops
 * any current connection, marks the row and activity as connecting and starts a connection.
 * "Disconnect" ends the current connection. Any other label, such as "connecting", only records
 * the device and refreshes the list.
 */
package com.elsadex.instaxbo19.evocinema.ui.bluetooth

import android.bluetooth.BluetoothDevice
import android.view.View
import android.widget.TextView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.Cause
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.util.ConnectionStatus

class DeviceConnectClickListener(
    private val activity: ECBluetoothSettingsActivity,
    private val device: BluetoothDevice,
    private val statusText: TextView,
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        activity.deviceToConnect = device
        // The label text is compared with the localized string, so the label and the resource
        // strings must match exactly.
        if (statusText.text == activity.getString(R.string.str_connect)) {
            // Only one device is kept connected: the existing link is dropped before the new one
            // starts.
            if (ECBluetoothServiceClass.shared.bleConnectionService.isDeviceConnected())
                ECBluetoothServiceClass.shared.disconnect(Cause.APP_DISCONNECT)
            statusText.text = activity.getString(R.string.str_connecting)
            activity.currentDeviceStatus = ConnectionStatus.CONNECTING
            ECBluetoothServiceClass.shared.connect(device, false)
        } else if (statusText.text == activity.getString(R.string.str_disconnect)) {
            ECBluetoothServiceClass.shared.disconnect(Cause.APP_DISCONNECT)
        }
        // The list is refreshed on every branch so the rows show the updated status.
        activity.updateList()
    }
}
