/*
 * Builds the NetworkServiceBackupWithApiKey by pulling a base URL, product id, API key, Gson
 * converter factory and log string from five providers and passing them to NetworkModule.INSTANCE.
 * The module is reached through its static INSTANCE, so no module object is stored here. The
 * String providers differ only by qualifier, so their order is the only thing that keeps them
 * apart in this class.
 */
package com.elsadex.instaxbo19.evocinema.di.module;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceBackupWithApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.elsadex.instaxbo19.evocinema.di.ApiKeyRetrofitBackup",
    "com.elsadex.instaxbo19.evocinema.di.BaseUrlBackupRestore",
    "com.elsadex.instaxbo19.evocinema.di.ProductIdBackup",
    "com.elsadex.instaxbo19.evocinema.di.NetworkAPIKeyBackup",
    "com.elsadex.instaxbo19.evocinema.di.GsonConvertorDisabledHtmlEscaping",
    "com.elsadex.instaxbo19.evocinema.di.DeviceInfo"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideApiKeyBackupNetworkServiceFactory implements Factory<NetworkServiceBackupWithApiKey> {
  private final Provider<String> baseUrlProvider;

  private final Provider<String> productIdProvider;

  private final Provider<String> apiKeyProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<String> logProvider;

  public NetworkModule_ProvideApiKeyBackupNetworkServiceFactory(
      Provider<String> baseUrlProvider, Provider<String> productIdProvider,
      Provider<String> apiKeyProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<String> logProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.productIdProvider = productIdProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.logProvider = logProvider;
  }

  @Override
  public NetworkServiceBackupWithApiKey get() {
    // The five providers are read left to right in argument order on every call, and nothing is
    // cached here, so repeated calls run the module method again each time.
    return provideApiKeyBackupNetworkService(baseUrlProvider.get(), productIdProvider.get(), apiKeyProvider.get(), gsonConverterFactoryProvider.get(), logProvider.get());
  }

  public static NetworkModule_ProvideApiKeyBackupNetworkServiceFactory create(
      Provider<String> baseUrlProvider, Provider<String> productIdProvider,
      Provider<String> apiKeyProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<String> logProvider) {
    // Argument order must match the constructor: four of the five parameters are Provider<String>,
    // so a misordered call still compiles but would pass, for example, the API key where the base
    // URL is expected.
    return new NetworkModule_ProvideApiKeyBackupNetworkServiceFactory(baseUrlProvider, productIdProvider, apiKeyProvider, gsonConverterFactoryProvider, logProvider);
  }

  public static NetworkServiceBackupWithApiKey provideApiKeyBackupNetworkService(String baseUrl,
      String productId, String apiKey, GsonConverterFactory gsonConverterFactory, String log) {
    // Static so it can be called with plain values and no factory instance; a null result fails
    // here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiKeyBackupNetworkService(baseUrl, productId, apiKey, gsonConverterFactory, log));
  }
}
