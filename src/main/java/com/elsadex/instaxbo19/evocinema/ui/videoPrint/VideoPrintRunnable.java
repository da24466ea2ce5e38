/*
 * Packs eight ECVideoPrintActivity callbacks into one Runnable type and chooses among them by the
 * action code given at construction. Codes 0 to 2 call static methods on the activity class. Code
 * 3 and above go to static PrintProgressCallBacks handlers. Every handler receives the stored
 * activity as its argument.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint;

public final class VideoPrintRunnable implements Runnable {
    // Selects which activity callback run() invokes.
    public final int action;
    public final ECVideoPrintActivity activity;

    public VideoPrintRunnable(ECVideoPrintActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ECVideoPrintActivity.showLoadingPopup(this.activity);
                return;
            case 1:
                ECVideoPrintActivity.loadSavedOrFirstTemplate(this.activity);
                return;
            case 2:
                ECVideoPrintActivity.runPendingUpdate(this.activity);
                return;
            case 3:
                // Code 3 through the default branch cover the print progress events: error,
                // completion, cancellation, start of image sending and start of printing.
                PrintProgressCallBacks.runErrorDialog(this.activity);
                return;
            case 4:
                PrintProgressCallBacks.dismissProgressOnCompleted(this.activity);
                return;
            case 5:
                PrintProgressCallBacks.dismissProgressOnCancelled(this.activity);
                return;
            case 6:
                PrintProgressCallBacks.runSendImageStarted(this.activity);
                return;
            // Any action above 6, or below 0, lands here and runs the printing-started handler.
            default:
                PrintProgressCallBacks.runPrintingImageStarted(this.activity);
                return;
        }
    }
}
