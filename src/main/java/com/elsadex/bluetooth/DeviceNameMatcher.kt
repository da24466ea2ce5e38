package com.elsadex.bluetooth

import android.bluetooth.BluetoothDevice

/**
* Checks whether the device name contains the given key.
*/
class DeviceNameMatcher(service: BtcConnectionService, val device: BluetoothDevice) : (String)-> Boolean {
    /**
     * Matching is a case-sensitive substring test, so any name containing key passes.
     */
    override fun invoke(key: String): Boolean {
        return device.name.contains(key)
    }
}
