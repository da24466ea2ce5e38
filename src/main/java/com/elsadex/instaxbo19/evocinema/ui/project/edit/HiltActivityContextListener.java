package com.elsadex.instaxbo19.evocinema.ui.project.edit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener that runs the activity's Hilt injection when the activity gains a context.
 */
public final class HiltActivityContextListener implements OnContextAvailableListener {
    public final Hilt_ECMovieEditActivity activity;

    public HiltActivityContextListener(Hilt_ECMovieEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the activity's context-available event; repeated calls do nothing further, because
     * inject ignores every call after the first.
     */
    @Override
    public void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
