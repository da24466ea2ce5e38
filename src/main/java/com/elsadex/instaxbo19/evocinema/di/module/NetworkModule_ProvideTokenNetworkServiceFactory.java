/*
 * Builds the NetworkServiceWithToken binding from a base URL, an API key, a Gson converter factory
 * and a log string. All four are read from their providers when get runs and passed to
 * NetworkModule.INSTANCE.provideTokenNetworkService. The static create builds the factory, and the
 * static provideTokenNetworkService lets a caller that already holds the four values skip the
 * providers.
 */
package com.elsadex.instaxbo19.evocinema.di.module;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceWithToken;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Three inputs are Provider<String>. Only the qualifiers listed here and the argument order keep
 * the base URL, key and log value from being swapped, because the compiler cannot tell them apart
 * by type.
 */
@DaggerGenerated
@QualifierMetadata({
    "com.elsadex.instaxbo19.evocinema.di.TokenRetrofit",
    "com.elsadex.instaxbo19.evocinema.di.BaseUrl",
    "com.elsadex.instaxbo19.evocinema.di.NetworkAPIKey",
    "com.elsadex.instaxbo19.evocinema.di.DeviceInfo"
})
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideTokenNetworkServiceFactory implements Factory<NetworkServiceWithToken> {
  private final Provider<String> baseUrlProvider;

  private final Provider<String> apiKeyProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<String> logProvider;

  public NetworkModule_ProvideTokenNetworkServiceFactory(Provider<String> baseUrlProvider,
      Provider<String> apiKeyProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<String> logProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.logProvider = logProvider;
  }

  @Override
  public NetworkServiceWithToken get() {
    // The providers are read left to right on each call and nothing is cached.
    // checkNotNullFromProvides then turns a null from the module into a NullPointerException.
    return provideTokenNetworkService(baseUrlProvider.get(), apiKeyProvider.get(), gsonConverterFactoryProvider.get(), logProvider.get());
  }

  public static NetworkModule_ProvideTokenNetworkServiceFactory create(
      Provider<String> baseUrlProvider, Provider<String> apiKeyProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<String> logProvider) {
    return new NetworkModule_ProvideTokenNetworkServiceFactory(baseUrlProvider, apiKeyProvider, gsonConverterFactoryProvider, logProvider);
  }

  public static NetworkServiceWithToken provideTokenNetworkService(String baseUrl, String apiKey,
      GsonConverterFactory gsonConverterFactory, String log) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTokenNetworkService(baseUrl, apiKey, gsonConverterFactory, log));
  }
}
