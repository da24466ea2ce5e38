/*
 * Routes a dialog button click to one of seven static handlers, chosen by caseIndex. The stored
 * Function1, the dialog and the button value are passed on. Indexes 0 to 2 go to BaseActivity, 3
 * to 5 go to BaseFragment, and any other value goes to PrintingHelper.
 */
package com.elsadex.instaxbo19.ui;

import android.content.DialogInterface;

import com.elsadex.instaxbo19.util.print.PrintingHelper;

import kotlin.jvm.functions.Function1;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog handler this listener forwards to.
    public final int caseIndex;
    /**
     * Handed unchanged to whichever handler runs; onClick never calls it directly.
     */
    public final Function1 action;

    public DialogButtonClickListener(int i, Function1 action) {
        this.caseIndex = i;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int n) {
        switch (this.caseIndex) {
            case 0:
                BaseActivity.showDialogLambda0(this.action, dialog, n);
                return;
            case 1:
                BaseActivity.showDialogLambda1(this.action, dialog, n);
                return;
            case 2:
                BaseActivity.showDialogLambda2(this.action, dialog, n);
                return;
            case 3:
                BaseFragment.showActionDialogLambda0(this.action, dialog, n);
                return;
            case 4:
                BaseFragment.showActionDialogLambda1(this.action, dialog, n);
                return;
            case 5:
                BaseFragment.showActionDialogLambda2(this.action, dialog, n);
                return;
            // Every index outside 0 to 5, for example 6 or -1, ends up here.
            default:
                PrintingHelper.showActionDialogLambda1(this.action, dialog, n);
                return;
        }
    }
}
