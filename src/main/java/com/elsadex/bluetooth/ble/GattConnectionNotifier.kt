package com.elsadex.bluetooth.ble

import android.bluetooth.BluetoothGatt

import com.elsadex.bluetooth.BTConnectionError

/**
 * This runs 1500 ms after the MTU request. A non-zero mtuSize completes the connection as
 * onDescriptorWrite would. Zero reports GATT_ERROR.
 */
class GattConnectionNotifier(
        private val callback: BleGattServiceManager,
        private val gatt: BluetoothGatt?
) : Runnable {
    override fun run() {
        if (callback.mtuSize > 0) {
            callback.eventListener.onConnected(gatt!!.device, gatt, callback.mtuSize)
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
        } else {
            callback.eventListener.onConnectionError(BTConnectionError.GATT_ERROR)
        }
    }
}
