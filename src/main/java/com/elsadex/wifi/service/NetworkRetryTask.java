/*
 * Runnable that reads ssid, password and IP address from the callback when it runs, not at
 * construction, and passes them to retryConnection.
 */
package com.elsadex.wifi.service;

public final class NetworkRetryTask implements Runnable {
    public final WifiConnectionService.ConnectNetworkCallback outer;

    public NetworkRetryTask(WifiConnectionService.ConnectNetworkCallback networkCallback) {
        this.outer = networkCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.outer.service.retryConnection(this.outer.ssid, this.outer.password, this.outer.ipAddress);
    }
}
