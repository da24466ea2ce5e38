/*
 * Defers a Wi-Fi SSID request: when run, it calls getCameraWifiSSIDRequest on the stored
 * WifiStartUpTask.
 */
package com.elsadex.bluetooth.task;

public final class WifiSsidRequestRunnable implements Runnable {
    public final WifiStartUpTask task;

    public WifiSsidRequestRunnable(WifiStartUpTask wifiStartUpTask) {
        this.task = wifiStartUpTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.task.getCameraWifiSSIDRequest();
    }
}
