package com.elsadex.instaxbo19.ui;

public final class SplashActivityRunnable implements Runnable {
    // Selects which task this runnable forwards to.
    public final int caseIndex;
    public final SplashActivity activity;

    public SplashActivityRunnable(SplashActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only index 4 is constructed (by SplashScreenAction); it and any other value run the
        // permission check.
        switch (this.caseIndex) {
            default:
                SplashScreenAction.checkPermissionsOnUi(this.activity);
                return;
        }
    }
}
