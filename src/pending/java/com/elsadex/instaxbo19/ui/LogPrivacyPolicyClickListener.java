/*
 * Forwards a view click to one of two static LogCollectionPrivacyPolicyActivity handlers. The
 * stored activity and the clicked view are passed on.
 */
package com.elsadex.instaxbo19.ui;

import android.view.View;

public final class LogPrivacyPolicyClickListener implements View.OnClickListener {
    // Selects which handler of the activity this listener forwards to.
    public final int caseIndex;
    public final LogCollectionPrivacyPolicyActivity activity;

    public LogPrivacyPolicyClickListener(LogCollectionPrivacyPolicyActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                LogCollectionPrivacyPolicyActivity.onCreateLambda0(this.activity, view);
                return;
            // Every index other than 0, not only 1, reaches onCreateLambda1.
            default:
                LogCollectionPrivacyPolicyActivity.onCreateLambda1(this.activity, view);
                return;
        }
    }
}
