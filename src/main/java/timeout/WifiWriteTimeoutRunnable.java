package timeout;

import com.elsadex.wifi.InstaxWifiService;
import com.elsadex.wifi.task.BaseTask;

/**
 * The Wi-Fi service's request timeout: posted when a request is sent and removed when a reply
 * arrives (the twin of com.elsadex.bluetooth.WriteTimeoutRunnable).
 */
public final class WifiWriteTimeoutRunnable implements Runnable {
    public final InstaxWifiService service;

    public WifiWriteTimeoutRunnable(InstaxWifiService instaxWifiService) {
        this.service = instaxWifiService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.service.timeoutFlag = true;
        if (!this.service.requestFlag) {
            BaseTask currentTask = this.service.getCurrentTask();
            if (currentTask != null) {
                currentTask.onWriteTimeOut();
            }
        }
    }
}
