/*
 * Holds a ProgressDialog and an EditScreenActivity. When run, it passes both, dialog first, to one
 * of five static tasks chosen by caseIndex. These tasks live in the printImage$2 and sendImage$1
 * classes, EditScreenDialogTask and EditScreenDialogCallback.
 */
package com.elsadex.instaxbo19.ui.editscreen;

import com.elsadex.instaxbo19.dialog.ProgressDialog;

public final class EditScreenDialogRunnable implements Runnable {
    // Selects which task this runnable forwards to.
    public final int caseIndex;
    public final ProgressDialog dialog;
    public final EditScreenActivity activity;

    public EditScreenDialogRunnable(ProgressDialog dialog, EditScreenActivity activity, int i) {
        this.caseIndex = i;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Takes the first two arguments in the opposite order to the other constructor. The types
     * differ, so the argument order picks the overload, and both constructors leave the same
     * state.
     */
    public EditScreenDialogRunnable(EditScreenActivity activity, ProgressDialog dialog, int i) {
        this.caseIndex = i;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                EditScreenActivity$onDialogOkAction$printImage$2.runLambda7(this.dialog, this.activity);
                return;
            case 1:
                EditScreenDialogTask.runLambda1(this.dialog, this.activity);
                return;
            case 2:
                EditScreenActivity$onDialogOkAction$sendImage$1.runLambda2(this.dialog, this.activity);
                return;
            case 3:
                EditScreenActivity$onDialogOkAction$sendImage$1.runLambda5(this.dialog, this.activity);
                return;
            // Indexes 4 and up, and negative ones, all run EditScreenDialogCallback.runLambda4.
            default:
                EditScreenDialogCallback.runLambda4(this.dialog, this.activity);
                return;
        }
    }
}
