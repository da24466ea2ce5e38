package com.elsadex.bluetooth

import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper

import com.elsadex.bluetooth.util.logger.BTLog

/*
* Starts pairing with the device and schedules the pairing timeout.
*/
class PairDeviceRunnable(@JvmField val service: BtcConnectionService, @JvmField val device: BluetoothDevice) : Runnable {
    override fun run() {
        BTLog.i("${service.TAG} Pairing to device: ${device.address}")
        // The pairing result is not used; the timeout below is scheduled whatever createBond
        // returns.
        val bool = createBond(device) as Boolean
        // 15_000 ms is 15 seconds. Posting to the main looper makes the timeout run on the main
        // thread.
        Handler(Looper.getMainLooper()).postDelayed(PairingTimeoutRunnable(this),15_000)
    }

    /**
     * Method to actually run the pairing process for device.
     */
    private fun createBond(btDevice: BluetoothDevice): Boolean? {
        // createBond is called by reflection; any exception from the lookup or the invoke
        // propagates out of run.
        val deviceClass = Class.forName("android.bluetooth.BluetoothDevice")
        val createBondMethod = deviceClass.getMethod("createBond")
        return createBondMethod.invoke(btDevice) as Boolean
    }
}
