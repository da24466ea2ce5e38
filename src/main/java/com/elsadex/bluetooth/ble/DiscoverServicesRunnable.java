/*
 * Wraps a single discoverServices call on a stored BluetoothGatt so that it can run later.
 */
package com.elsadex.bluetooth.ble;

import android.bluetooth.BluetoothGatt;

public final class DiscoverServicesRunnable implements Runnable {
    public final BluetoothGatt gatt;

    public DiscoverServicesRunnable(BluetoothGatt bluetoothGatt) {
        this.gatt = bluetoothGatt;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.gatt.discoverServices();
    }
}
