package com.elsadex.instaxbo19.evocinema.ui.videoPrint;

/**
 * Posts one of several activity callbacks chosen by action; cases 3 onward run handlers of the
 * print callback object.
 */
public final class VideoPrintRunnable implements Runnable {
    // Selects which activity callback run() invokes.
    public final int action;
    public final ECVideoPrintActivity activity;

    public VideoPrintRunnable(ECVideoPrintActivity eCVideoPrintActivity, int i) {
        this.action = i;
        this.activity = eCVideoPrintActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        ECVideoPrintActivity eCVideoPrintActivity = this.activity;
        switch (i) {
            case 0:
                ECVideoPrintActivity.delayShowCusLoadingPopup$lambda$42(eCVideoPrintActivity);
                return;
            case 1:
                ECVideoPrintActivity.runPendingAction(eCVideoPrintActivity);
                return;
            case 2:
                ECVideoPrintActivity.runPendingUpdate(eCVideoPrintActivity);
                return;
            case 3:
                ECVideoPrintActivity$handlePrint$printCallBacks$1.onError$lambda$14$lambda$6(eCVideoPrintActivity);
                return;
            case 4:
                ECVideoPrintActivity$handlePrint$printCallBacks$1.onError$lambda$14$lambda$7(eCVideoPrintActivity);
                return;
            case 5:
                ECVideoPrintActivity$handlePrint$printCallBacks$1.onDataSendCompleted$lambda$14$lambda$8(eCVideoPrintActivity);
                return;
            case 6:
                ECVideoPrintActivity$handlePrint$printCallBacks$1.onDataSendStarted$lambda$14$lambda$9(eCVideoPrintActivity);
                return;
            // Any action above 6, or below 0, lands here and runs the second data-send-started
            // handler.
            default:
                ECVideoPrintActivity$handlePrint$printCallBacks$1.onDataSendStarted$lambda$14$lambda$10(eCVideoPrintActivity);
                return;
        }
    }
}
