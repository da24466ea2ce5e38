/*
 * Builds the ApiKeyInterceptor from an API key string, a TokenProvider and a log string, resolving
 * each from its provider when get runs and passing them to NetworkModule.INSTANCE. The interceptor
 * is the type the OkHttpClient factory in this package takes, so it sits one step before that
 * client.
 */
package com.elsadex.instaxbo19.evocinema.di.module;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.ApiKeyInterceptor;
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.tokenhandler.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.elsadex.instaxbo19.evocinema.di.NetworkAPIKey",
    "com.elsadex.instaxbo19.evocinema.di.DeviceInfo"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideApiKeyInterceptorFactory implements Factory<ApiKeyInterceptor> {
  private final Provider<String> apiKeyProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<String> logProvider;

  public NetworkModule_ProvideApiKeyInterceptorFactory(Provider<String> apiKeyProvider,
      Provider<TokenProvider> tokenProvider, Provider<String> logProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.tokenProvider = tokenProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ApiKeyInterceptor get() {
    // The TokenProvider is resolved at this moment, once per call, so the interceptor receives
    // whatever instance the provider returns at that point.
    return provideApiKeyInterceptor(apiKeyProvider.get(), tokenProvider.get(), logProvider.get());
  }

  public static NetworkModule_ProvideApiKeyInterceptorFactory create(
      Provider<String> apiKeyProvider, Provider<TokenProvider> tokenProvider,
      Provider<String> logProvider) {
    // apiKeyProvider and logProvider are both Provider<String>, so swapping them in this call
    // would compile silently.
    return new NetworkModule_ProvideApiKeyInterceptorFactory(apiKeyProvider, tokenProvider, logProvider);
  }

  public static ApiKeyInterceptor provideApiKeyInterceptor(String apiKey, TokenProvider tokenProvider,
      String log) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiKeyInterceptor(apiKey, tokenProvider, log));
  }
}
