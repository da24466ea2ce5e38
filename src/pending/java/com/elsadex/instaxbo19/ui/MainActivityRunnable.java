/*
 * When run, calls one of four static tasks with the stored MainActivity, chosen by caseIndex.
 * Indexes 0 and 1 call MainActivity methods, and 2 and above call methods on
 * MainActivity$onConnected$1.
 */
package com.elsadex.instaxbo19.ui;

public final class MainActivityRunnable implements Runnable {
    // Selects which task this runnable forwards to.
    public final int caseIndex;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                MainActivity.runShowProcessingErrorMessageHandlerLambda(this.activity);
                return;
            case 1:
                MainActivity.runShowTimeoutErrorMessageLambda(this.activity);
                return;
            case 2:
                MainActivity$onConnected$1.onConnectedLambda0(this.activity);
                return;
            // Any value other than 0, 1 or 2 runs onConnectedLambda1.
            default:
                MainActivity$onConnected$1.onConnectedLambda1(this.activity);
                return;
        }
    }
}
