package com.elsadex.instaxbo19.evocinema.bluetooth;

import kotlin.Pair;

/**
 * Defers a handler that needs both the service and a kotlin Pair.
 */
public final class DelayedAutoConnectRunnable implements Runnable {
    public final int action;
    public final Pair pair;
    public final ECBluetoothServiceClass service;

    public DelayedAutoConnectRunnable(ECBluetoothServiceClass service, Pair pair, int action) {
        this.action = action;
        this.service = service;
        this.pair = pair;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only AutoConnectAction builds this runnable (code 1). The code-0 case called a
        // connectDevice lambda the service no longer has and nothing built it, so it went.
        AutoConnectAction.Companion.startAutoConnect(this.service, this.pair);
    }
}
