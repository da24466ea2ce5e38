/*
 * Drives a Bluetooth Classic connection: connect() stores a target address and asks to enable
 * Bluetooth, onEnabled then looks the address up among bonded devices and hands it to
 * ConnectionRequest. Results come back through the two listener interfaces and are forwarded to
 * one optional IBTConnectionCallback. Events that arrive before setBtcConnectionCallback is called
 * are dropped. A BTDataService is created on first connection and reused with each later socket.
 */
package com.elsadex.bluetooth.old

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.Intent
import android.provider.Settings

import com.elsadex.bluetooth.BTConnectionError
import com.elsadex.bluetooth.BTDataService
import com.elsadex.bluetooth.connection.ConnectionRequest
import com.elsadex.bluetooth.connection.EnableRequest
import com.elsadex.bluetooth.connection.IConnectionRequestListener
import com.elsadex.bluetooth.connection.IEnableRequestListner

/**
 * Request code that ties the settings screen started in showBluetoothSettings to the matching
 * onActivityResult call.
 */
private const val BLUETOOTH_SETTINGS = 140

class BTConnectionService(context: Context) : IEnableRequestListner, IConnectionRequestListener {
    private val enableRequest = EnableRequest(context, this)
    private val connectionRequest = ConnectionRequest(context, this)

    private var callback: IBTConnectionCallback? = null

    private var dataService: BTDataService? = null
    private var deviceAddressToConnect: String? = null

    private fun connectToSelectedDevice(device: BluetoothDevice) {
        // Only already-paired devices are connected; pairing is never started here.
        if (device.bondState == BluetoothDevice.BOND_BONDED) {
            connectionRequest.connect(device)
        } else {
            callback?.onConnectionError(BTConnectionError.REQUESTED_DEVICE_NOT_PAIRED)
        }
    }

    fun startScanning() {
    }

    fun stopScanning() {
    }

    private fun turnOn() {
        enableRequest.enableBluetooth()
    }

    fun ternOff() {
        enableRequest.disableBluetooth()
    }

    /**
     * The address is only remembered here; the lookup happens later in onEnabled, once the enable
     * request reports back.
     */
    fun connect(address: String?) {
        deviceAddressToConnect = address
        turnOn()
    }

    fun disConnect() {
        // Reports onDisconnected once whether or not a data service exists: the let branch runs
        // after close, the elvis branch when dataService is null. dataService itself is kept for
        // reuse.
        dataService?.close()?.let {
            callback?.onDisconnected()
        } ?: callback?.onDisconnected()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is ignored, so returning from the settings screen in any way runs the
        // paired-device lookup again.
        if (requestCode == BLUETOOTH_SETTINGS) {
            onEnabled()
        }
    }

    /* *** IEnableRequestListner *** */
    override fun onEnabled() {
        val pairedDevices = BluetoothAdapter.getDefaultAdapter().bondedDevices
        if (pairedDevices.size > 0) {
            var selectedDevice: BluetoothDevice? = null
            for (pairedDevice in pairedDevices) {
                // A null deviceAddressToConnect matches no device, so the caller is asked to pick
                // one.
                if (pairedDevice.address != null && pairedDevice.address == deviceAddressToConnect) {
                    selectedDevice = pairedDevice
                    break
                }
            }
            selectedDevice?.let {
                connectToSelectedDevice(it)
            } ?: callback?.selectOneDevice(ArrayList(pairedDevices))
        } else {
            callback?.onConnectionError(BTConnectionError.NO_PAIRED_DEVICES)
        }
    }

    override fun onDisabled() {
        callback?.onDisconnected()
    }

    /* *** IConnectionRequestListener *** */
    override fun onConnecting() {
        callback?.onConnecting()
    }

    override fun onConnected(device: BluetoothDevice, socket: BluetoothSocket) {
        // An existing service is rebound to the new socket instead of being replaced, so holders
        // of the old reference keep a working object.
        dataService = dataService?.apply {
            setBluetoothSocket(socket)
        } ?: BTDataService(socket)

        dataService?.let {
            callback?.onConnected(device, it)
        }
    }

    override fun onConnectionError(error: BTConnectionError) {
        callback?.onConnectionError(error)
    }

    override fun onDisconnected() {
        callback?.onDisconnected()
    }

    fun setBtcConnectionCallback(callback: IBTConnectionCallback) {
        this.callback = callback
    }

    fun showBluetoothSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
        activity.startActivityForResult(intent, BLUETOOTH_SETTINGS)
    }
}
