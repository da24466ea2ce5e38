/*
 * Connects the activity's context-available callback to Hilt member injection, so dependencies get
 * injected as soon as a Context exists.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextAvailableListener implements OnContextAvailableListener {
  public final Hilt_ECBackupAndRestoreActivity activity;

  public ActivityContextAvailableListener(Hilt_ECBackupAndRestoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // A repeat call does nothing more, because inject() checks its own flag.
    activity.inject();
  }
}
