/*
 * Injects the remote-shoot activity once a context is available by calling its inject(), which
 * itself ignores repeat calls; the Hilt_ECRemoteShootActivity constructor registers it.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final Hilt_ECRemoteShootActivity activity;

    public ActivityContextListener(Hilt_ECRemoteShootActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
