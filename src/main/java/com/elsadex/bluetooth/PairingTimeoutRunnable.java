/*
 * Runs after a pairing attempt and acts only while the service is still flagged as bonding. If the
 * device has become bonded by then, it clears the bonding flag and connects to it. Otherwise it
 * reports REQUESTED_DEVICE_NOT_PAIRED.
 */
package com.elsadex.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.elsadex.bluetooth.util.logger.BTLog;

public final class PairingTimeoutRunnable implements Runnable {
    public final PairDeviceRunnable pairing;

    public PairingTimeoutRunnable(PairDeviceRunnable pairDeviceRunnable) {
        this.pairing = pairDeviceRunnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BtcConnectionService instaxService = this.pairing.service;
        if (instaxService.isBonding) {
            BTLog.INSTANCE.i(instaxService.TAG + " Pairing time out: " + this.pairing.device.getAddress());
            if (this.pairing.device.getBondState() == BluetoothDevice.BOND_BONDED) {
                // The flag is cleared before connect, so the service no longer counts as bonding
                // when the connection starts.
                this.pairing.service.isBonding = false;
                this.pairing.service.connect(this.pairing.device);
                return;
            }
            this.pairing.service.throwError(BTConnectionError.REQUESTED_DEVICE_NOT_PAIRED);
        }
    }
}
