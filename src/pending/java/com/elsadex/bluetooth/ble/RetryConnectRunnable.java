package com.elsadex.bluetooth.ble;

import android.bluetooth.BluetoothDevice;

public final class RetryConnectRunnable implements Runnable {
    public final BleGattServiceManager$btleGattCallback$1 callback;

    public RetryConnectRunnable(BleGattServiceManager$btleGattCallback$1 callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The target is read when this runs, not when scheduled. If it is null by then, nothing
        // happens.
        BluetoothDevice bluetoothDevice = this.callback.this$0.deviceToConnect;
        if (bluetoothDevice != null) {
            BleGattServiceManager manager = this.callback.this$0;
            manager.connect(bluetoothDevice, manager.isRetryConnectionEnabled());
        }
    }
}
