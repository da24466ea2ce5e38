/*
 * Defers one of two activity actions that take an int, each through a static helper on
 * ECRemoteShootActivity. Type 0 calls applyTransferProgress and any other type calls
 * applyAutoTransferStart, both with the stored index.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot;

public final class RemoteShootIntRunnable implements Runnable {
    // Selects which activity action run() performs.
    public final int type;
    public final ECRemoteShootActivity activity;
    public final int index;

    public RemoteShootIntRunnable(ECRemoteShootActivity eCRemoteShootActivity, int i, int type) {
        this.type = type;
        this.activity = eCRemoteShootActivity;
        this.index = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ECRemoteShootActivity eCRemoteShootActivity = this.activity;
        int i = this.index;
        // Only 0 selects the progress update; 1 or any other value starts auto transfer.
        switch (this.type) {
            case 0:
                ECRemoteShootActivity.applyTransferProgress(eCRemoteShootActivity, i);
                return;
            default:
                ECRemoteShootActivity.applyAutoTransferStart(eCRemoteShootActivity, i);
                return;
        }
    }
}
