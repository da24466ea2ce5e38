/*
 * Runnable that logs a retry message, then asks the service to retry its connection with the
 * target given at construction; otherwise it matches RetryConnectionTask.
 */
package com.elsadex.wifi.service;

import com.elsadex.wifi.utils.logger.WIFILog;

public final class LoggedRetryTask implements Runnable {
    public final WifiService service;
    public final String target;

    public LoggedRetryTask(WifiService wifiService, String target) {
        this.service = wifiService;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WIFILog.INSTANCE.i("Retry Connection");
        this.service.retryConnection(this.target);
    }
}
