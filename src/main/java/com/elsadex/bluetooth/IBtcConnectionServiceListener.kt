/*
 * Events from BtcConnectionService: adapter on and off, scanning, list updates, connection,
 * cancellation, errors and disconnects. onConnected supplies the data service.
 */
package com.elsadex.bluetooth

import android.bluetooth.BluetoothDevice

interface IBtcConnectionServiceListener {
    fun onConnected(device: BluetoothDevice, dataService: BTDataService)
    fun onDisabled()
    fun onEnabled()
    fun onScanningStopped()
    fun onScanningStarted()
    fun onDevicesListUpdated()
    fun onCancelled()
    fun onError(error: BTConnectionError)
    fun onDisconnected()
}
