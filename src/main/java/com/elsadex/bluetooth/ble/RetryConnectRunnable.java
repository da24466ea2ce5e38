/*
 * Retries a connection through the manager. If a target device is set, it connects to it again and
 * passes the manager's retry-connection setting. With no target, it does nothing.
 */
package com.elsadex.bluetooth.ble;

import android.bluetooth.BluetoothDevice;

public final class RetryConnectRunnable implements Runnable {
    public final BleGattServiceManager manager;

    public RetryConnectRunnable(BleGattServiceManager manager) {
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BluetoothDevice bluetoothDevice = this.manager.getDeviceToConnect();
        if (bluetoothDevice != null) {
            BleGattServiceManager manager = this.manager;
            manager.connect(bluetoothDevice, manager.isRetryConnectionEnabled());
        }
    }
}
