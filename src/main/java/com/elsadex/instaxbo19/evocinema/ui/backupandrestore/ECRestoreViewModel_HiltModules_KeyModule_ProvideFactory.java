/*
 * Dagger factory for the restore view model's key-set entry. get() and provide() both return
 * KeyModule.provide()'s value, which is true. create() hands back the single shared instance held
 * in RestoreKeyProviderHolder.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ECRestoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result so it fits Factory<Boolean>.
    return provide();
  }

  public static ECRestoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return RestoreKeyProviderHolder.restoreKeyProvider;
  }

  public static boolean provide() {
    return ECRestoreViewModel_HiltModules.KeyModule.provide();
  }
}
