/*
 * Listener that Hilt_ECTopScreenActivity registers in its constructor; once the activity's context
 * becomes available it calls inject, which performs member injection only the first time.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class TopScreenContextListener implements OnContextAvailableListener {
    public final Hilt_ECTopScreenActivity activity;

    public TopScreenContextListener(Hilt_ECTopScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
