/*
 * Supplies the TokenProvider binding, marked singleton in its scope metadata, from
 * NetworkModule.INSTANCE.provideTokenProvider, taking no inputs.
 */
package com.elsadex.instaxbo19.evocinema.di.module;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.tokenhandler.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideTokenProviderFactory implements Factory<TokenProvider> {
  @Override
  public TokenProvider get() {
    return provideTokenProvider();
  }

  public static NetworkModule_ProvideTokenProviderFactory create() {
    return new NetworkModule_ProvideTokenProviderFactory();
  }

  public static TokenProvider provideTokenProvider() {
    // A null from the module method becomes a NullPointerException here, so get never returns
    // null. No instance is kept, so every call reaches the module again.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTokenProvider());
  }
}
