/*
 * Runs a deferred automatic connect. Unless the service reports a connection in progress, it logs
 * the device and calls connect with the second argument set to true.
 */
package com.elsadex.bluetooth.ble;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.elsadex.bluetooth.util.logger.BTLog;

public final class AutoConnectRunnable implements Runnable {
    public final BluetoothDevice device;
    public final BleConnectionService service;

    public AutoConnectRunnable(BleConnectionService bleConnectionService, BluetoothDevice bluetoothDevice) {
        this.service = bleConnectionService;
        this.device = bluetoothDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Returning here keeps a second connect from starting while one is still under way.
        if (this.service.isConnecting()) {
            return;
        }
        Log.d(this.service.TAG, "autoConnectToRemoteDevice:" + this.device);
        BTLog.INSTANCE.i(this.service.TAG + " auto connect to Remote device: " + this.device);
        this.service.connect(this.device, true);
    }
}
