/*
 * Receives connection progress: onConnecting and onDisconnected come from ConnectionRequest,
 * onConnected from ConnectionThread's worker thread, and errors from either.
 */
package com.elsadex.bluetooth.connection

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import com.elsadex.bluetooth.BTConnectionError

interface IConnectionRequestListener {

    fun onConnected(device: BluetoothDevice, socket: BluetoothSocket)
    fun onConnecting()
    fun onConnectionError(error: BTConnectionError)
    fun onDisconnected()
}
