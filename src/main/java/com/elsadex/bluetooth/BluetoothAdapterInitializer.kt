package com.elsadex.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager

/**
 * Lazy initializer of BluetoothConnectionSerivice.bluetoothAdapter: the adapter of the system
 * Bluetooth service of the connection service's context.
 */
class BluetoothAdapterInitializer(private val service: BluetoothConnectionSerivice) : Function0<BluetoothAdapter> {
    override fun invoke(): BluetoothAdapter {
        return (service.context.getSystemService(android.content.Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }
}
