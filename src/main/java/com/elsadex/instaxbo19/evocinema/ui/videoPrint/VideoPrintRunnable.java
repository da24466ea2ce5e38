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
                ECVideoPrintActivity.showLoadingPopup(eCVideoPrintActivity);
                return;
            case 1:
                ECVideoPrintActivity.runPendingAction(eCVideoPrintActivity);
                return;
            case 2:
                ECVideoPrintActivity.runPendingUpdate(eCVideoPrintActivity);
                return;
            case 3:
                PrintProgressCallBacks.runErrorDialog(eCVideoPrintActivity);
                return;
            case 4:
                PrintProgressCallBacks.dismissProgressOnCompleted(eCVideoPrintActivity);
                return;
            case 5:
                PrintProgressCallBacks.dismissProgressAfterCompletion(eCVideoPrintActivity);
                return;
            case 6:
                PrintProgressCallBacks.runSendImageStarted(eCVideoPrintActivity);
                return;
            // Any action above 6, or below 0, lands here and runs the printing-started handler.
            default:
                PrintProgressCallBacks.runPrintingImageStarted(eCVideoPrintActivity);
                return;
        }
    }
}
