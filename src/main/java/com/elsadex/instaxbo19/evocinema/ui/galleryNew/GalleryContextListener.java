/*
 * Runs member injection on the Hilt_ECGalleryNewActivity host once the activity's context becomes
 * available; the host registers this listener from its constructor, and inject ignores repeat
 * calls.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class GalleryContextListener implements OnContextAvailableListener {
    public final Hilt_ECGalleryNewActivity host;

    public GalleryContextListener(Hilt_ECGalleryNewActivity activity) {
        host = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        host.inject();
    }
}
