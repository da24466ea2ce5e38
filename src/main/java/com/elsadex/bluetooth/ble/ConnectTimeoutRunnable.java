/*
 * Ends a connection attempt that has stalled. It does nothing if a device is connected, if
 * auto-connection is enabled, or if the target device is already bonded. Otherwise it disconnects
 * and reports GATT_PAIRING_TIMEOUT.
 */
package com.elsadex.bluetooth.ble;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.elsadex.bluetooth.BTConnectionError;

public final class ConnectTimeoutRunnable implements Runnable {
    public final BleConnectionService service;

    public ConnectTimeoutRunnable(BleConnectionService bleConnectionService) {
        this.service = bleConnectionService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!this.service.isDeviceConnected()) {
            if (this.service.isAutoConnectionEnabled()) {
                return;
            }
            BluetoothDevice deviceToConnect = this.service.getDeviceToConnect();
            // A null target device does not return here, so it falls through to the timeout error.
            if (deviceToConnect != null && deviceToConnect.getBondState() == BluetoothDevice.BOND_BONDED) {
                return;
            }
            this.service.disconnect();
            Log.d(this.service.TAG, ": timout");
            this.service.throwError(BTConnectionError.GATT_PAIRING_TIMEOUT);
        }
    }
}
