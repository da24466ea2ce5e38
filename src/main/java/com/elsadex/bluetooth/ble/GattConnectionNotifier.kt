/*
 * Runs once, 1500 ms after onDescriptorWrite requests an MTU. If the manager's mtuSize is above
 * zero, it reports onConnected and requests high connection priority; otherwise it reports
 * GATT_ERROR.
 */
package com.elsadex.bluetooth.ble

import android.bluetooth.BluetoothGatt

import com.elsadex.bluetooth.BTConnectionError

class GattConnectionNotifier(
        private val manager: BleGattServiceManager,
        private val gatt: BluetoothGatt?
) : Runnable {
    override fun run() {
        if (manager.mtuSize > 0) {
            manager.eventListener.onConnected(gatt!!.device, gatt, manager.mtuSize)
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
        } else {
            manager.eventListener.onConnectionError(BTConnectionError.GATT_ERROR)
        }
    }
}
