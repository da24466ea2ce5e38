/*
 * Runs the activity's injection once its context becomes available, by calling inject() on the
 * Hilt base activity captured at construction.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
  public final Hilt_ECGalleryDetailActivity activity;

  @Override
  public void onContextAvailable(Context context) {
    activity.inject();
  }

  public ActivityContextListener(Hilt_ECGalleryDetailActivity activity) {
    this.activity = activity;
  }
}
