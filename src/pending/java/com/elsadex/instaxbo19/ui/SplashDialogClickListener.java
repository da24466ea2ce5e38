/*
 * Forwards a dialog button click to one of two static SplashActivity handlers. The stored
 * activity, the dialog and the button value are passed on.
 */
package com.elsadex.instaxbo19.ui;

import android.content.DialogInterface;

public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog handler this listener forwards to.
    public final int caseIndex;
    public final SplashActivity activity;

    public SplashDialogClickListener(SplashActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.caseIndex) {
            // Index 0 maps to Lambda14, and every other index maps to Lambda13. The numeric
            // suffixes therefore run opposite to the case order.
            case 0:
                SplashActivity.setGuidanceDialogMessageLambda14(this.activity, dialog, which);
                return;
            default:
                SplashActivity.setGuidanceDialogMessageLambda13(this.activity, dialog, which);
                return;
        }
    }
}
