/*
 * Supplies the String qualified as NetworkAPIKeyBackup by asking NetworkModule.INSTANCE for it on
 * every get; it needs no inputs, so create just returns a new stateless instance.
 */
package com.elsadex.instaxbo19.evocinema.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


/**
 * No scope is recorded for this binding, unlike the singleton-scoped factories beside it.
 */
@ScopeMetadata
@QualifierMetadata("com.elsadex.instaxbo19.evocinema.di.NetworkAPIKeyBackup")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideApiKeyBackupRestoreFactory implements Factory<String> {
  @Override
  public String get() {
    return provideApiKeyBackupRestore();
  }

  public static NetworkModule_ProvideApiKeyBackupRestoreFactory create() {
    return new NetworkModule_ProvideApiKeyBackupRestoreFactory();
  }

  public static String provideApiKeyBackupRestore() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiKeyBackupRestore());
  }
}
