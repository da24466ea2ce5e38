/*
 * Forwards a view click to one of two static EditScreenActivity handlers, chosen by caseIndex.
 */
package com.elsadex.instaxbo19.ui.editscreen;

import android.view.View;

public final class EditScreenClickListener implements View.OnClickListener {
    // Selects which handler of the activity this listener forwards to.
    public final int caseIndex;
    public final EditScreenActivity activity;

    public EditScreenClickListener(EditScreenActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                EditScreenActivity.onCreateLambda0(this.activity, view);
                return;
            // Any index other than 0 runs onCreateLambda1.
            default:
                EditScreenActivity.onCreateLambda1(this.activity, view);
                return;
        }
    }
}
