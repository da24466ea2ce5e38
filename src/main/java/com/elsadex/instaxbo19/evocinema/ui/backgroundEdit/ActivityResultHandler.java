/*
 * Activity-result callback that hands a delivered result to one of two static methods of the
 * background-edit activity, picking by selector and casting the untyped result to the type that
 * method takes.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

// Lambda for ActivityResultCallback { ECBackgroundEditActivity.dispatchOnImagePicked(); ECBackgroundEditActivity.dispatchImageEditResult() }

public final class ActivityResultHandler implements ActivityResultCallback {

    public final int selector;
    public final ECBackgroundEditActivity activity;

    public ActivityResultHandler(ECBackgroundEditActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.selector) {
            // Selector 0 expects the result to be a Uri or null; any other object fails the cast
            // with a ClassCastException.
            case 0 :
                ECBackgroundEditActivity.dispatchOnImagePicked(activity,(Uri) result);
                break;
            // All other selectors treat the result as an ActivityResult, so such an instance must
            // only receive results of that type.
            default:
                ECBackgroundEditActivity.dispatchImageEditResult(activity,(ActivityResult) result);
                break;
        }
    }
}
