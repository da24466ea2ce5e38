/*
 * Acts as both the activity-result callback and the fragment-result listener for an
 * ECGalleryNewActivity, forwarding each result to a static handler on that activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

public final class GalleryResultCallback implements ActivityResultCallback, FragmentResultListener {
    public final ECGalleryNewActivity activity;

    public GalleryResultCallback(ECGalleryNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // The launcher must deliver an ActivityResult; any other result type makes this cast throw
        // ClassCastException.
        ECGalleryNewActivity.onSelectiveShareResultStatic(activity, (ActivityResult) result);
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        ECGalleryNewActivity.onGalleryItemUpdateResultStatic(activity, requestKey, bundle);
    }
}
