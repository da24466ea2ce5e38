package com.elsadex.instaxbo19.evocinema.ui.backupandrestore;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * An entry point for getting an instance of injector for {@link ECBackupAndRestoreActivity}.
 */
@OriginatingElement(
    topLevelClass = ECBackupAndRestoreActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ECBackupAndRestoreActivity_GeneratedInjector {
  /**
   * Fills the activity's injected members from the activity component; it is reached only through
   * inject(), which runs it at most once per instance.
   */
  void injectECBackupAndRestoreActivity(ECBackupAndRestoreActivity eCBackupAndRestoreActivity);
}
