/*
 * Holds one shared key-provider factory, which the backup view model's create() returns on every
 * call.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore;

public final class BackupKeyProviderHolder {
  public static final ECBackupViewModel_HiltModules_KeyModule_ProvideFactory backupKeyProvider = new ECBackupViewModel_HiltModules_KeyModule_ProvideFactory();

  private BackupKeyProviderHolder() {
  }
}
