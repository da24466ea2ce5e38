/*
 * Routes a walkthrough screen click to one of two static handlers on the activity, chosen by the
 * id fixed at construction.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup;

import android.view.View;

public final class WalkThroughClickListener implements View.OnClickListener {

    public final int id;
    public final ECWalkThroughScreenActivity activity;

    public WalkThroughClickListener(ECWalkThroughScreenActivity eCWalkThroughScreenActivity, int id) {
        this.id = id;
        this.activity = eCWalkThroughScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        ECWalkThroughScreenActivity eCWalkThroughScreenActivity = this.activity;
        // Id 0 calls onNextClick; any other value, such as 1, calls onSkipClick, so no id is left
        // without a handler.
        switch (id) {
            case 0:
                ECWalkThroughScreenActivity.onNextClick(eCWalkThroughScreenActivity, view);
                return;
            default:
                ECWalkThroughScreenActivity.onSkipClick(eCWalkThroughScreenActivity, view);
                return;
        }
    }
}
