/*
 * Captures an activity, an Instax service status, a progress dialog and a result code. When run,
 * it passes all four to the printImage$2 handler for index 0, or to the sendImage$1 handler for
 * any other index.
 */
package com.elsadex.instaxbo19.ui.editscreen;

import com.elsadex.bluetooth.InstaxServiceStatus;
import com.elsadex.bluetooth.util.ResultCode;
import com.elsadex.instaxbo19.dialog.ProgressDialog;

public final class PrintResultRunnable implements Runnable {
    // Selects which task this runnable forwards to.
    public final int caseIndex;
    public final EditScreenActivity activity;
    public final InstaxServiceStatus status;
    public final ProgressDialog dialog;
    public final ResultCode resultCode;

    /**
     * The fields are stored unchanged. The case index is the last argument here, after the four
     * values the handler receives.
     */
    public PrintResultRunnable(EditScreenActivity activity, InstaxServiceStatus instaxServiceStatus, ProgressDialog dialog, ResultCode resultCode, int i) {
        this.caseIndex = i;
        this.activity = activity;
        this.status = instaxServiceStatus;
        this.dialog = dialog;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                EditScreenActivity$onDialogOkAction$printImage$2.runLambda14(this.activity, this.status, this.dialog, this.resultCode);
                return;
            // Any index other than 0 takes the sendImage$1 path.
            default:
                EditScreenActivity$onDialogOkAction$sendImage$1.runLambda13(this.activity, this.status, this.dialog, this.resultCode);
                return;
        }
    }
}
