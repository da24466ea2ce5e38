package com.elsadex.instaxbo19.evocinema.ui.remoteshoot;

/**
 * Runnable for argument-free activity actions. Types 0 to 4 each have their own case. Any other
 * value, not just 5, runs updateUiOnRecordingStop, so new types need their own case.
 */
public final class RemoteShootActionRunnable implements Runnable {
    // Selects which activity action run() performs.
    public final int type;
    public final ECRemoteShootActivity activity;

    public RemoteShootActionRunnable(ECRemoteShootActivity eCRemoteShootActivity, int type) {
        this.type = type;
        this.activity = eCRemoteShootActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        ECRemoteShootActivity eCRemoteShootActivity = this.activity;
        switch (type) {
            case 0:
                ECRemoteShootActivity.showTransferringText(eCRemoteShootActivity);
                return;
            case 1:
                ECRemoteShootActivity.syncLayoutSwitchState(eCRemoteShootActivity);
                return;
            case 2:
                ECRemoteShootActivity.showAutoTransferCancelError(eCRemoteShootActivity);
                return;
            case 3:
                ECRemoteShootActivity$captureImageAction$3.restoreCaptureControls(eCRemoteShootActivity);
                return;
            case 4:
                ECRemoteShootActivity$startLiveView$1.handleRecordingStarted(eCRemoteShootActivity);
                return;
            default:
                StopRecordingAction.updateUiOnRecordingStop(eCRemoteShootActivity);
                return;
        }
    }
}
