package com.elsadex.instaxbo19.evocinema.ui.remoteshoot;

/**
 * Runnable for argument-free activity actions. The project builds only type 5; every type runs
 * updateUiOnRecordingStop, so new types need their own case.
 */
public final class RemoteShootActionRunnable implements Runnable {
    // Selects which activity action run() performs.
    public final int type;
    public final ECRemoteShootActivity activity;

    public RemoteShootActionRunnable(ECRemoteShootActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            default:
                StopRecordingAction.Companion.updateUiOnRecordingStop(this.activity);
                return;
        }
    }
}
