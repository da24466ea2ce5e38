/*
 * Declares the callbacks a connection listener implements for adapter state, scanning, device list
 * changes, connection, errors and MTU changes.
 */
package com.elsadex.bluetooth

import android.bluetooth.BluetoothDevice
import com.elsadex.bluetooth.ble.BleDataService

interface IConnectionServiceListener {
    fun onEnabled()
    fun onDisabled()
    fun onScanningStarted()
    fun onScanningStopped()
    fun onDevicesListUpdated()
    fun onConnected(device: BluetoothDevice, dataService: BTDataService)
    /**
     * This overload takes a nullable BLE data service, and implementers must provide both
     * onConnected variants.
     */
    fun onConnected(device: BluetoothDevice, dataService: BleDataService?)
    fun onDisconnected()
    fun onCancelled()
    fun onError(error: BTConnectionError)
    fun onMtuSizeChanged()
}
