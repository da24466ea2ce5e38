/*
 * Forwards a view click to one of two static ConnectionGuidanceActivity handlers, chosen by
 * caseIndex.
 */
package com.elsadex.instaxbo19.ui.config;

import android.view.View;

public final class ConnectionGuidanceClickListener implements View.OnClickListener {
    // Selects which handler of the activity this listener forwards to.
    public final int caseIndex;
    public final ConnectionGuidanceActivity activity;

    public ConnectionGuidanceClickListener(ConnectionGuidanceActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            // Index 0 reaches onCreateLambda3, not a Lambda0, and any other index reaches
            // onCreateLambda4. The suffixes do not match the case numbers.
            case 0:
                ConnectionGuidanceActivity.onCreateLambda3(this.activity, view);
                return;
            default:
                ConnectionGuidanceActivity.onCreateLambda4(this.activity, view);
                return;
        }
    }
}
