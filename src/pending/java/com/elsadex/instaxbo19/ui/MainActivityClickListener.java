/*
 * Forwards a view click to one of seven static MainActivity handlers, chosen by caseIndex. The
 * stored activity and the clicked view are passed on.
 */
package com.elsadex.instaxbo19.ui;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener {
    // Selects which handler of the activity this listener forwards to.
    public final int caseIndex;
    public final MainActivity activity;

    /**
     * The activity comes first and the index second. Both fields are final, so one listener always
     * routes to the same handler.
     */
    public MainActivityClickListener(MainActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                MainActivity.onCreateLambda0(this.activity, view);
                return;
            case 1:
                MainActivity.onCreateLambda1(this.activity, view);
                return;
            case 2:
                MainActivity.onCreateLambda2(this.activity, view);
                return;
            case 3:
                MainActivity.onCreateLambda3(this.activity, view);
                return;
            case 4:
                MainActivity.onCreateLambda4(this.activity, view);
                return;
            case 5:
                MainActivity.onCreateLambda5(this.activity, view);
                return;
            // Index 6, any larger value and any negative value all land here; for example,
            // caseIndex 9 behaves exactly like 6.
            default:
                MainActivity.onCreateLambda6(this.activity, view);
                return;
        }
    }
}
