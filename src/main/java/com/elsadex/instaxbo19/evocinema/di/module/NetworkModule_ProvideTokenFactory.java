/*
 * Supplies the String bound under the Token qualifier from NetworkModule.INSTANCE.provideToken,
 * rejecting a null result with NullPointerException.
 */
package com.elsadex.instaxbo19.evocinema.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


/**
 * The empty scope metadata marks this binding as unscoped, so each request reruns provideToken
 * instead of reusing one value.
 */
@DaggerGenerated
@QualifierMetadata("com.elsadex.instaxbo19.evocinema.di.Token")
@ScopeMetadata
public final class NetworkModule_ProvideTokenFactory implements Factory<String> {
  @Override
  public String get() {
    return provideToken();
  }

  public static NetworkModule_ProvideTokenFactory create() {
    return new NetworkModule_ProvideTokenFactory();
  }

  public static String provideToken() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideToken());
  }
}
