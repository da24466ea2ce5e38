/*
 * Builds the NetworkServiceNoAuth from a base URL and a Gson converter factory through
 * NetworkModule.INSTANCE. It takes no OkHttpClient, unlike the auth service factory, so the
 * interceptor path is not needed to build it. Its qualifier metadata names BaseUrl but not
 * GsonConvertorDisabledHtmlEscaping, unlike the auth service factory.
 */
package com.elsadex.instaxbo19.evocinema.di.module;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceNoAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.elsadex.instaxbo19.evocinema.di.NoAuthRetrofit",
    "com.elsadex.instaxbo19.evocinema.di.BaseUrl"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideNonAuthNetworkServiceFactory implements Factory<NetworkServiceNoAuth> {
  private final Provider<String> baseUrlProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkModule_ProvideNonAuthNetworkServiceFactory(Provider<String> baseUrlProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public NetworkServiceNoAuth get() {
    // Each call reads both providers, base URL first, and calls the module again; no instance is
    // kept here.
    return provideNonAuthNetworkService(baseUrlProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideNonAuthNetworkServiceFactory create(
      Provider<String> baseUrlProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_ProvideNonAuthNetworkServiceFactory(baseUrlProvider, gsonConverterFactoryProvider);
  }

  public static NetworkServiceNoAuth provideNonAuthNetworkService(String baseUrl,
      GsonConverterFactory gsonConverterFactory) {
    // A null result fails here with NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNonAuthNetworkService(baseUrl, gsonConverterFactory));
  }
}
