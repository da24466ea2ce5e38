/*
 * Supplies the NetworkServiceRestore binding to a Dagger graph. It pulls six inputs from their
 * providers and passes them to NetworkModule.INSTANCE.provideRestoreNetworkService. A caller
 * either builds an instance with create and calls get, or calls the static
 * provideRestoreNetworkService directly when it already holds the values. Both paths end in the
 * same null check.
 */
package com.elsadex.instaxbo19.evocinema.di.module;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceRestore;
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.tokenhandler.RestoreTokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Four inputs share the type String. Only these qualifiers and argument position keep the base
 * URL, key, product id and log value apart, so swapping them in create or the constructor still
 * compiles but mixes the values.
 */
@DaggerGenerated
@QualifierMetadata({
    "com.elsadex.instaxbo19.evocinema.di.RestoreRetrofit",
    "com.elsadex.instaxbo19.evocinema.di.BaseUrlBackupRestore",
    "com.elsadex.instaxbo19.evocinema.di.NetworkAPIKeyBackup",
    "com.elsadex.instaxbo19.evocinema.di.ProductIdBackup",
    "com.elsadex.instaxbo19.evocinema.di.DeviceInfo"
})
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideRestoreNetworkServiceFactory implements Factory<NetworkServiceRestore> {
  private final Provider<String> baseUrlProvider;

  private final Provider<String> apiKeyProvider;

  private final Provider<String> productIdProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<String> logProvider;

  private final Provider<RestoreTokenProvider> restoreTokenProvider;

  // The providers are stored, not called, so no dependency is resolved until get runs.
  public NetworkModule_ProvideRestoreNetworkServiceFactory(Provider<String> baseUrlProvider,
      Provider<String> apiKeyProvider, Provider<String> productIdProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<String> logProvider,
      Provider<RestoreTokenProvider> restoreTokenProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.productIdProvider = productIdProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.logProvider = logProvider;
    this.restoreTokenProvider = restoreTokenProvider;
  }

  @Override
  public NetworkServiceRestore get() {
    // Java evaluates arguments left to right, so the six providers are asked in field order on
    // every call. Nothing is cached here, so each call runs the module method again.
    return provideRestoreNetworkService(baseUrlProvider.get(), apiKeyProvider.get(), productIdProvider.get(), gsonConverterFactoryProvider.get(), logProvider.get(), restoreTokenProvider.get());
  }

  public static NetworkModule_ProvideRestoreNetworkServiceFactory create(
      Provider<String> baseUrlProvider, Provider<String> apiKeyProvider,
      Provider<String> productIdProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<String> logProvider, Provider<RestoreTokenProvider> restoreTokenProvider) {
    return new NetworkModule_ProvideRestoreNetworkServiceFactory(baseUrlProvider, apiKeyProvider, productIdProvider, gsonConverterFactoryProvider, logProvider, restoreTokenProvider);
  }

  public static NetworkServiceRestore provideRestoreNetworkService(String baseUrl, String apiKey,
      String productId, GsonConverterFactory gsonConverterFactory, String log,
      RestoreTokenProvider restoreTokenProvider) {
    // Dagger's checkNotNullFromProvides throws NullPointerException when the module method returns
    // null, so neither get nor this method ever returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRestoreNetworkService(baseUrl, apiKey, productId, gsonConverterFactory, log, restoreTokenProvider));
  }
}
