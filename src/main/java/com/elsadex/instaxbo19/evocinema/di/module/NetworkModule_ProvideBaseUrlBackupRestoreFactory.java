/*
 * Supplies the String qualified as BaseUrlBackupRestore straight from NetworkModule.INSTANCE on
 * each get, with no inputs and no stored state.
 */
package com.elsadex.instaxbo19.evocinema.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@ScopeMetadata
@QualifierMetadata("com.elsadex.instaxbo19.evocinema.di.BaseUrlBackupRestore")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideBaseUrlBackupRestoreFactory implements Factory<String> {
  @Override
  public String get() {
    return provideBaseUrlBackupRestore();
  }

  public static NetworkModule_ProvideBaseUrlBackupRestoreFactory create() {
    return new NetworkModule_ProvideBaseUrlBackupRestoreFactory();
  }

  // Static so callers can read the value without a factory instance; a null from the module fails
  // here with NullPointerException.
  public static String provideBaseUrlBackupRestore() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseUrlBackupRestore());
  }
}
