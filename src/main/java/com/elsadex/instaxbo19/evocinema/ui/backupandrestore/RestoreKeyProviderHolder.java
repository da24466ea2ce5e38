/*
 * Holds the one shared key-provider factory that the restore view model's create() returns on
 * every call.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore;

public final class RestoreKeyProviderHolder {
  public static final ECRestoreViewModel_HiltModules_KeyModule_ProvideFactory restoreKeyProvider = new ECRestoreViewModel_HiltModules_KeyModule_ProvideFactory();

  private RestoreKeyProviderHolder() {
  }
}
