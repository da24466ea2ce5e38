/*
 * Checks for a pairing timeout once a link is up. If a device is connected but the target device
 * is null or not bonded, it disconnects, reports GATT_PAIRING_TIMEOUT and then sets
 * isPairingTimeout. When no device is connected, it only logs.
 */
package com.elsadex.bluetooth.ble;

import android.bluetooth.BluetoothDevice;

import com.elsadex.bluetooth.BTConnectionError;
import com.elsadex.bluetooth.util.logger.BTLog;

public final class PairingTimeoutCheckRunnable implements Runnable {
    public final BleConnectionService service;

    public PairingTimeoutCheckRunnable(BleConnectionService bleConnectionService) {
        this.service = bleConnectionService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BTLog.INSTANCE.i("isDevice connected " + this.service.isDeviceConnected() + " ATConnect enabled=" + this.service.isAutoConnectionEnabled());
        if (this.service.isDeviceConnected()) {
            BluetoothDevice deviceToConnect = this.service.getDeviceToConnect();
            // A null target counts as unbonded, so it takes the timeout path.
            if (deviceToConnect == null || deviceToConnect.getBondState() != BluetoothDevice.BOND_BONDED) {
                this.service.disconnect();
                BTLog.INSTANCE.i("TimeOut Error Called");
                this.service.throwError(BTConnectionError.GATT_PAIRING_TIMEOUT);
                this.service.isPairingTimeout = true;
            }
        }
    }
}
