/*
 * Declares the callbacks for a BLE connection: connection progress, errors and disconnects, MTU
 * changes, readiness to write, and received bytes.
 */
package com.elsadex.bluetooth.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt

import com.elsadex.bluetooth.BTConnectionError

interface BleConnectionRequestListener {

    fun onConnecting()

    /**
     * Passes the connected device, its GATT handle and the MTU size together.
     */
    fun onConnected(device: BluetoothDevice, gatt: BluetoothGatt, mtuSize: Int)

    fun onConnectionError(error: BTConnectionError)

    fun onDisconnected()

    fun onDeviceConnectedToGhatt()

    fun onMtuSizeChanged()

    fun onDataServiceError(error: BTConnectionError)

    fun onReadyForWrite()

    fun onRead(byteArray: ByteArray)
}
