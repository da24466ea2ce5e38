/*
 * Activity result callback that holds an action index and the movie edit activity, then forwards
 * each result to one of three static handlers on that activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Dispatches activity results for the movie edit screen to one of its handlers, chosen by index.
 */
public final class MovieEditActivityResultCallback implements ActivityResultCallback {
    public final int action;

    public final ECMovieEditActivity activity;

    public MovieEditActivityResultCallback(ECMovieEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object resultObject) {
        int action = this.action;
        ECMovieEditActivity activity = this.activity;
        // The raw callback type delivers Object. Any result that is not an ActivityResult throws
        // ClassCastException here.
        ActivityResult result = (ActivityResult) resultObject;
        // Index 0 handles an added video and 1 an edit result. Every other value, negatives
        // included, goes to the thumbnail handler.
        switch (action) {
            case 0:
                 ECMovieEditActivity.onAddVideoResult(activity, result);
                 break;
            case 1:
                 ECMovieEditActivity.onEditResult(activity, result);
                 break;
            default:
                  ECMovieEditActivity.onThumbnailResult(activity, result);
                  break;
        }
    }
}
