/*
 * Handles a write timeout. It always sets timeoutFlag on the service, and only when requestFlag is
 * false does it pass the timeout to the current task.
 */
package com.elsadex.bluetooth;

import com.elsadex.bluetooth.task.BaseTask;

public final class WriteTimeoutRunnable implements Runnable {
    public final InstaxService service;

    public WriteTimeoutRunnable(InstaxService instaxService) {
        this.service = instaxService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.service.timeoutFlag = true;
        InstaxService instaxService = this.service;
        if (!instaxService.requestFlag) {
            BaseTask currentTask = instaxService.getCurrentTask();
            // With no current task, the flag is set but nobody is notified.
            if (currentTask != null) {
                currentTask.onWriteTimeOut();
            }
        }
    }
}
