/*
 * Forwards a view click to one of four static RegionSelectionActivity handlers. It passes the
 * stored activity and the clicked view, and the handler is chosen by caseIndex.
 */
package com.elsadex.instaxbo19.ui.config;

import android.view.View;

public final class RegionSelectionClickListener implements View.OnClickListener {
    // Selects which handler of the activity this listener forwards to.
    public final int caseIndex;
    public final RegionSelectionActivity activity;

    public RegionSelectionClickListener(RegionSelectionActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                RegionSelectionActivity.onCreateLambda0(this.activity, view);
                return;
            case 1:
                RegionSelectionActivity.onCreateLambda1(this.activity, view);
                return;
            case 2:
                RegionSelectionActivity.onCreateLambda2(this.activity, view);
                return;
            // Index 3, larger values and negative values all reach onCreateLambda3.
            default:
                RegionSelectionActivity.onCreateLambda3(this.activity, view);
                return;
        }
    }
}
