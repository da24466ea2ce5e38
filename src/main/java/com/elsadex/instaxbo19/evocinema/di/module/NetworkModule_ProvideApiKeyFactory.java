/*
 * Supplies the String bound to the NetworkAPIKey qualifier by calling
 * NetworkModule.INSTANCE.provideApiKey, throwing NullPointerException if it returns null. One
 * factory instance lives in a holder class that the JVM initialises on the first create call. No
 * scope is recorded, so each get calls the module again.
 */
package com.elsadex.instaxbo19.evocinema.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.elsadex.instaxbo19.evocinema.di.NetworkAPIKey")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideApiKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideApiKey();
  }

  public static NetworkModule_ProvideApiKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideApiKey() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiKey());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideApiKeyFactory INSTANCE = new NetworkModule_ProvideApiKeyFactory();
  }
}
