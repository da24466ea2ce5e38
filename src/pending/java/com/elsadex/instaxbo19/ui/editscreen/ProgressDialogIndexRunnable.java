/*
 * Pairs a ProgressDialog with an int value. When run, it passes both to one of six static tasks
 * chosen by caseIndex. Two tasks each belong to the EditScreenActivity, SmartPrintFragment and
 * PrintingHelper printImage/sendImage classes.
 */
package com.elsadex.instaxbo19.ui.editscreen;

import com.elsadex.instaxbo19.dialog.ProgressDialog;
import com.elsadex.instaxbo19.ui.smartprint.SmartPrintFragment$onDialogOkAction$printImage$2;
import com.elsadex.instaxbo19.ui.smartprint.SmartPrintFragment$onDialogOkAction$sendImage$1;
import com.elsadex.instaxbo19.util.print.PrintingHelper$startPrinting$printImage$2;
import com.elsadex.instaxbo19.util.print.PrintingHelper$startPrinting$sendImage$1;

public final class ProgressDialogIndexRunnable implements Runnable {
    // Selects which task this runnable forwards to.
    public final int caseIndex;
    public final ProgressDialog dialog;
    /**
     * Passed unchanged as the second argument to whichever task runs.
     */
    public final int value;

    /**
     * The two ints are easy to swap: i is the value and i2 is the case index. For example, new
     * ProgressDialogIndexRunnable(d, 40, 2) stores value 40 and runs SmartPrintFragment's
     * runLambda9 with 40.
     */
    public ProgressDialogIndexRunnable(ProgressDialog dialog, int i, int i2) {
        this.caseIndex = i2;
        this.dialog = dialog;
        this.value = i;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                EditScreenActivity$onDialogOkAction$printImage$2.runLambda10(this.dialog, this.value);
                return;
            case 1:
                EditScreenActivity$onDialogOkAction$sendImage$1.runLambda6(this.dialog, this.value);
                return;
            case 2:
                SmartPrintFragment$onDialogOkAction$printImage$2.runLambda9(this.dialog, this.value);
                return;
            case 3:
                SmartPrintFragment$onDialogOkAction$sendImage$1.runLambda3(this.dialog, this.value);
                return;
            case 4:
                PrintingHelper$startPrinting$printImage$2.runLambda8(this.dialog, this.value);
                return;
            // Index 5, any larger value and any negative value all run PrintingHelper's sendImage
            // runLambda12.
            default:
                PrintingHelper$startPrinting$sendImage$1.runLambda12(this.dialog, this.value);
                return;
        }
    }
}
