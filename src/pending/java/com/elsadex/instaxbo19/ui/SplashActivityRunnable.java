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
        // Cases 0 to 3 run SplashActivity tasks. Index 4 and any unmatched value run the
        // permission-check task, so an unexpected index still triggers it.
        switch (this.caseIndex) {
            case 0:
                SplashActivity.onCreateLambda4Lambda3(this.activity);
                return;
            case 1:
                SplashActivity.onCreateLambda5(this.activity);
                return;
            case 2:
                SplashActivity.onCreateLambda7(this.activity);
                return;
            case 3:
                SplashActivity$onCreate$1.onCreateLambda8(this.activity);
                return;
            default:
                CheckPermissionsMessageHandler.runCheckPermissionsMessageLambda(this.activity);
                return;
        }
    }
}
