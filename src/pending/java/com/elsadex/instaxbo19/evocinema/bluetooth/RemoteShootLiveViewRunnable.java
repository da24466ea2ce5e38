/*
 * Defers one of three live-view relaunch or retry routines on a RemoteShootService, each given the
 * stored live-view callback and the enable flag. The int code picks the routine when run()
 * executes.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth;

public final class RemoteShootLiveViewRunnable implements Runnable {
    public final int action;
    public final RemoteShootService.InstaxBluetoothLiveViewCallBack callback;
    public final boolean enable;
    public final RemoteShootService service;

    /**
     * The last argument is the code and the boolean before it the enable flag, so the two must not
     * be confused.
     */
    public RemoteShootLiveViewRunnable(RemoteShootService remoteShootService, RemoteShootService.InstaxBluetoothLiveViewCallBack instaxBluetoothLiveViewCallBack, boolean z, int i) {
        this.action = i;
        this.service = remoteShootService;
        this.callback = instaxBluetoothLiveViewCallBack;
        this.enable = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        RemoteShootService.InstaxBluetoothLiveViewCallBack instaxBluetoothLiveViewCallBack = this.callback;
        RemoteShootService remoteShootService = this.service;
        boolean z = this.enable;
        // Code 0 calls relaunchLiveViewOnce, code 1 calls relaunchLiveView, and any other value,
        // negatives included, goes to the default retry routine.
        switch (i) {
            case 0:
                RemoteShootService.relaunchLiveViewOnce$lambda$82(remoteShootService, instaxBluetoothLiveViewCallBack, z);
                return;
            case 1:
                RemoteShootService.relaunchLiveView$lambda$81(remoteShootService, instaxBluetoothLiveViewCallBack, z);
                return;
            default:
                RemoteShootService$startLiveView$2.retryLiveView$lambda$18(remoteShootService, instaxBluetoothLiveViewCallBack, z);
                return;
        }
    }
}
