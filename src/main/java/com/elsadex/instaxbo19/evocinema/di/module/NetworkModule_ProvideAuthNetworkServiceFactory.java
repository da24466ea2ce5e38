/*
 * Creates the NetworkServiceWithAuth from a base URL, an OkHttpClient and a Gson converter factory
 * taken from providers and passed to NetworkModule.INSTANCE. Unlike the non-auth service factory
 * in this package, it needs an OkHttpClient, the type the client factory builds from an
 * ApiKeyInterceptor, so this service depends on that client path while the non-auth one does not.
 */
package com.elsadex.instaxbo19.evocinema.di.module;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceWithAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.elsadex.instaxbo19.evocinema.di.AuthRetrofit",
    "com.elsadex.instaxbo19.evocinema.di.BaseUrl",
    "com.elsadex.instaxbo19.evocinema.di.GsonConvertorDisabledHtmlEscaping"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideAuthNetworkServiceFactory implements Factory<NetworkServiceWithAuth> {
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkModule_ProvideAuthNetworkServiceFactory(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public NetworkServiceWithAuth get() {
    // Each get resolves all three providers, base URL first, and calls the module again; the
    // factory keeps no instance, so any sharing of the service comes from scoping outside this
    // class.
    return provideAuthNetworkService(baseUrlProvider.get(), okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideAuthNetworkServiceFactory create(
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_ProvideAuthNetworkServiceFactory(baseUrlProvider, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static NetworkServiceWithAuth provideAuthNetworkService(String baseUrl,
      OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory) {
    // A null from the module method becomes a NullPointerException here, so dependents never
    // receive a null service.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthNetworkService(baseUrl, okHttpClient, gsonConverterFactory));
  }
}
