/*
 * Events BTConnectionService reports to its user: device choice, connection progress, success with
 * a data service, errors and disconnection.
 */
package com.elsadex.bluetooth.old

import android.bluetooth.BluetoothDevice

import com.elsadex.bluetooth.BTConnectionError
import com.elsadex.bluetooth.BTDataService

interface IBTConnectionCallback {
    fun selectOneDevice(devices: List<BluetoothDevice>)
    fun onConnecting()
    fun onConnected(device: BluetoothDevice, dataService: BTDataService)
    fun onConnectionError(error: BTConnectionError)
    fun onDisconnected()
}
