/*
 * Supplies the RestoreTokenProvider binding, marked singleton in its scope metadata, by calling
 * NetworkModule.INSTANCE.provideRestoreTokenProvider with no inputs.
 */
package com.elsadex.instaxbo19.evocinema.di.module;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.tokenhandler.RestoreTokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideRestoreTokenProviderFactory implements Factory<RestoreTokenProvider> {
  @Override
  public RestoreTokenProvider get() {
    // With no dependencies, get and the static method do the same work. Each call reaches the
    // module again, because no instance is kept here, and a null result becomes a
    // NullPointerException.
    return provideRestoreTokenProvider();
  }

  public static NetworkModule_ProvideRestoreTokenProviderFactory create() {
    return new NetworkModule_ProvideRestoreTokenProviderFactory();
  }

  public static RestoreTokenProvider provideRestoreTokenProvider() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRestoreTokenProvider());
  }
}
