package com.elsadex.instaxbo19.evocinema.bluetooth;

import kotlin.Pair;

/**
 * Defers a handler that needs both the service and a kotlin Pair.
 */
public final class BluetoothPairActionRunnable implements Runnable {
    public final int action;
    public final Pair pair;
    public final ECBluetoothServiceClass service;

    public BluetoothPairActionRunnable(ECBluetoothServiceClass eCBluetoothServiceClass, Pair pair, int i) {
        this.action = i;
        this.service = eCBluetoothServiceClass;
        this.pair = pair;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 connects through connectDevice; every other value runs the AutoConnectAction
        // handler.
        switch (this.action) {
            case 0:
                ECBluetoothServiceClass.connectDevice$lambda$1(this.service, this.pair);
                return;
            default:
                AutoConnectAction.startAutoConnect$lambda$7(this.service, this.pair);
                return;
        }
    }
}
