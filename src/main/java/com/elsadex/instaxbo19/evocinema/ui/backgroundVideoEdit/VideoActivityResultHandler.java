/*
 * Activity-result callback for the background-video-edit activity that casts the untyped result to
 * the type one of two static handlers takes and forwards it along with the activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

// Lambda for ActivityResultCallback { ECBackgroundVideoEditActivity.handleVideoEditResult(); ECBackgroundVideoEditActivity.invokeOnImagePicked() }

public final class VideoActivityResultHandler implements ActivityResultCallback {

    public final int selector;
    public final ECBackgroundVideoEditActivity activity;

    public VideoActivityResultHandler(ECBackgroundVideoEditActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.selector) {
            // The selector order is the reverse of ActivityResultHandler: here 0 expects an
            // ActivityResult and any other value expects a Uri.
            case 0 :
                ECBackgroundVideoEditActivity.handleVideoEditResult(activity,(ActivityResult) result);
                break;
            default:
                // A result of any type other than Uri or null throws a ClassCastException here.
                ECBackgroundVideoEditActivity.invokeOnImagePicked(activity,(Uri) result);
                break;
        }
    }
}
