/*
 * When run, passes the stored ProgressDialog to one of three static tasks, chosen by caseIndex: 0
 * calls EditScreenActivity, 1 calls SmartPrintFragment, and any other value calls PrintingHelper.
 */
package com.elsadex.instaxbo19.ui.editscreen;

import com.elsadex.instaxbo19.dialog.ProgressDialog;
import com.elsadex.instaxbo19.ui.smartprint.SmartPrintFragment;
import com.elsadex.instaxbo19.util.print.PrintingHelper;

public final class ProgressDialogRunnable implements Runnable {
    // Selects which task this runnable forwards to.
    public final int caseIndex;
    public final ProgressDialog dialog;

    public ProgressDialogRunnable(ProgressDialog dialog, int i) {
        this.caseIndex = i;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                EditScreenActivity.openLambda5(this.dialog);
                return;
            case 1:
                SmartPrintFragment.onDialogOkActionLambda6(this.dialog);
                return;
            // Index 2, higher values and negative values all reach
            // PrintingHelper.startPrintingLambda3.
            default:
                PrintingHelper.startPrintingLambda3(this.dialog);
                return;
        }
    }
}
