/*
 * Forwards a Firebase Remote Config task completion to one of three static handlers, chosen by a
 * mode fixed at construction. The handlers receive the config, the application and the finished
 * task.
 */
package com.elsadex.instaxbo19;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigCompleteListener implements OnCompleteListener {
    public final FirebaseRemoteConfig config;
    public final InstaxApplication application;
    public final int mode;

    public RemoteConfigCompleteListener(FirebaseRemoteConfig config,
                                        InstaxApplication application, int mode) {
        this.mode = mode;
        this.config = config;
        this.application = application;
    }

    @Override
    public final void onComplete(Task task) {
        // Mode 0 goes to the fetch-and-activate handler and 1 to the fetch handler. Every other
        // value, including negatives, falls to default and reaches the update handler.
        switch (mode) {
            case 0:
                InstaxApplication.handleFetchAndActivate(config, application, task);
                break;
            case 1:
                InstaxApplication.handleFetchResult(config, application, task);
                break;
            default:
                InstaxApplication$fetchRemoteConfigAndActivate$2.handleUpdateResult(config,
                        application, task);
                break;
        }
    }
}
