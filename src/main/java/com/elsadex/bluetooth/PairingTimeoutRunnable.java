package com.elsadex.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.elsadex.bluetooth.util.logger.BTLog;

public final class PairingTimeoutRunnable implements Runnable {
    public final PairDeviceRunnable service;

    public PairingTimeoutRunnable(PairDeviceRunnable pairDeviceRunnable) {
        this.service = pairDeviceRunnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BtcConnectionService instaxService = this.service.service;
        if (instaxService.isBonding) {
            BTLog.INSTANCE.i(instaxService.TAG + " Pairing time out: " + this.service.device.getAddress());
            if (this.service.device.getBondState() == BluetoothDevice.BOND_BONDED) {
                // Bonded despite the timeout: clear the flag and connect instead of reporting an
                // error.
                this.service.service.isBonding = false;
                this.service.service.connect(this.service.device);
                return;
            }
            // Still unbonded: report failure. isBonding is not cleared on this path.
            this.service.service.throwError(BTConnectionError.REQUESTED_DEVICE_NOT_PAIRED);
        }
    }
}
