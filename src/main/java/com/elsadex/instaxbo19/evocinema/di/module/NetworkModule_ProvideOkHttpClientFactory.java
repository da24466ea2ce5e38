/*
 * Builds the OkHttpClient from an ApiKeyInterceptor taken from its provider and passed to
 * NetworkModule.INSTANCE. Its input is what the API-key interceptor factory builds and its output
 * is what the auth service factory takes, so it links those two. Each get resolves the interceptor
 * and calls the module again.
 */
package com.elsadex.instaxbo19.evocinema.di.module;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.ApiKeyInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<ApiKeyInterceptor> apiKeyInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<ApiKeyInterceptor> apiKeyInterceptorProvider) {
    // Holding the provider rather than the interceptor defers creating the interceptor until get
    // is first called.
    this.apiKeyInterceptorProvider = apiKeyInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(apiKeyInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<ApiKeyInterceptor> apiKeyInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(apiKeyInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApiKeyInterceptor apiKeyInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(apiKeyInterceptor));
  }
}
