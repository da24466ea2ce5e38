/*
 * Defers one of three activity actions that take a single boolean, each through a static helper on
 * ECRemoteShootActivity. Type 0 shows the disconnect dialog if the connection is lost, 1 hides the
 * auto-transfer layout and resumes, and any other value calls scheduleRestBottom.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot;

public final class RemoteShootBooleanRunnable implements Runnable {
    // Selects which activity action run() performs.
    public final int type;
    public final boolean flag;
    public final ECRemoteShootActivity activity;

    /**
     * The two-argument form always builds type 0, the disconnect-dialog path.
     */
    public RemoteShootBooleanRunnable(ECRemoteShootActivity eCRemoteShootActivity, boolean z) {
        this.type = 0;
        this.flag = z;
        this.activity = eCRemoteShootActivity;
    }

    public RemoteShootBooleanRunnable(ECRemoteShootActivity eCRemoteShootActivity, boolean z, int type) {
        this.type = type;
        this.activity = eCRemoteShootActivity;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ECRemoteShootActivity eCRemoteShootActivity = this.activity;
        boolean z = this.flag;
        switch (this.type) {
            case 0:
                ECRemoteShootActivity.showDisconnectDialogIfLost(eCRemoteShootActivity, z);
                return;
            case 1:
                ECRemoteShootActivity.hideAutoTransferLayoutAndResume(eCRemoteShootActivity, z);
                return;
            default:
                ECRemoteShootActivity.scheduleRestBottom(eCRemoteShootActivity, z);
                return;
        }
    }
}
