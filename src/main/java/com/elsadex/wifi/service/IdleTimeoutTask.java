/*
 * Runnable that cancels the service's connection with true, then reports an idle error to the
 * service callback.
 */
package com.elsadex.wifi.service;

public final class IdleTimeoutTask implements Runnable {
    public final WifiService service;

    public IdleTimeoutTask(WifiService wifiService) {
        this.service = wifiService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.service.cancelConnection(true);
        this.service.callback.wifiIdleError();
    }
}
