package com.elsadex.bluetooth.ble

import android.bluetooth.le.BluetoothLeScanner

/**
 * The scanner is read from the service's adapter on every call and is not cached; the adapter
 * has none while Bluetooth is off or turning on.
 */
class BluetoothLeScannerSupplier(private val service: BleConnectionService) : Function0<BluetoothLeScanner?> {
    override fun invoke(): BluetoothLeScanner? {
        return service.bluetoothAdapter.bluetoothLeScanner
    }
}
