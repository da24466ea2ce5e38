/*
 * Supplies the String qualified as ProductIdBackup from NetworkModule.INSTANCE, taking no inputs
 * and holding no state.
 */
package com.elsadex.instaxbo19.evocinema.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


/**
 * No scope is recorded for this binding, and get calls the module method every time.
 */
@ScopeMetadata
@QualifierMetadata("com.elsadex.instaxbo19.evocinema.di.ProductIdBackup")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideProductIdFactory implements Factory<String> {
  @Override
  public String get() {
    return provideProductId();
  }

  public static NetworkModule_ProvideProductIdFactory create() {
    return new NetworkModule_ProvideProductIdFactory();
  }

  public static String provideProductId() {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProductId());
  }
}
