/*
 * Runnable that asks the service to retry its connection with the target captured at construction,
 * and unlike LoggedRetryTask it logs nothing.
 */
package com.elsadex.wifi.service;

public final class RetryConnectionTask implements Runnable {
    public final WifiService service;
    public final String target;

    public RetryConnectionTask(WifiService wifiService, String target) {
        this.service = wifiService;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.service.retryConnection(this.target);
    }
}
