/*
 * Builds one singleton binding per instance, chosen by an integer index. Each case calls the
 * module factory for that binding and pulls the factory's inputs from the other providers held in
 * SingletonComponentImpl. That component wraps every instance in DoubleCheck, so each binding is
 * built once and later get() calls reuse the cached value. As a result, services built here share
 * one OkHttp client, one set of converter factories and one device-info string. An index outside 0
 * to 13 fails with an AssertionError.
 */
package com.elsadex.instaxbo19;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.ApiKeyInterceptor;
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.tokenhandler.RestoreTokenProvider;
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.tokenhandler.TokenProvider;
import com.elsadex.instaxbo19.evocinema.di.module.ApplicationModule_ProvideDispatcherFactory;
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideApiKeyBackupNetworkServiceFactory;
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideApiKeyBackupRestoreFactory;
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideApiKeyFactory;
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideApiKeyInterceptorFactory;
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideAuthNetworkServiceFactory;
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideBaseUrlBackupRestoreFactory;
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideBaseUrlFactory;
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideDeviceInfoFactory;
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideGsonConverterFactoryDisableHtmlEscapingFactory;
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideGsonConverterFactoryFactory;
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideNetworkHelperFactory;
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideNonAuthNetworkServiceFactory;
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideProductIdFactory;
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideRestoreNetworkServiceFactory;
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideRestoreTokenProviderFactory;
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideTokenNetworkServiceFactory;
import com.elsadex.instaxbo19.evocinema.di.module.NetworkModule_ProvideTokenProviderFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class SingletonBindingProvider implements Provider<Object> {

	public final SingletonComponentImpl singletonComponent;
	/**
	 * Selects the binding get() builds; SingletonComponentImpl.initialize gives each index from 0
	 * to 13 to exactly one field.
	 */
	public final int providerIndex;

	public SingletonBindingProvider(SingletonComponentImpl singletonComponent, int providerIndex) {
		this.singletonComponent = singletonComponent;
		this.providerIndex = providerIndex;
	}

	@Override
	public Object get() {
		// The component's Provider fields are raw, so each case casts their results to the types
		// its factory takes.
		switch (providerIndex) {
			case 0:
				// Resolving this the first time cascades. Case 1 builds the client, which asks
				// case 2 for the interceptor, which asks cases 3 and 4 for the token provider and
				// device info. Case 5 then supplies the converter factory with HTML escaping
				// disabled.
				return NetworkModule_ProvideAuthNetworkServiceFactory.provideAuthNetworkService(
						NetworkModule_ProvideBaseUrlFactory.provideBaseUrl(),
						(OkHttpClient) singletonComponent.okHttpClientProvider.get(),
						(GsonConverterFactory) singletonComponent.disableHtmlEscapingGsonConverterFactoryProvider.get());

			case 1:
				// The client is built around the cached interceptor from case 2, so every user of
				// this client shares that interceptor.
				return NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(
						(ApiKeyInterceptor) singletonComponent.apiKeyInterceptorProvider.get());

			case 2:
				// Combines the API key, the shared TokenProvider from case 3 and the device-info
				// string from case 4.
				return NetworkModule_ProvideApiKeyInterceptorFactory.provideApiKeyInterceptor(
						NetworkModule_ProvideApiKeyFactory.provideApiKey(),
						(TokenProvider) singletonComponent.tokenProvider.get(),
						(String) singletonComponent.deviceInfoProvider.get());

			case 3:
				return NetworkModule_ProvideTokenProviderFactory.provideTokenProvider();

			case 4:
				return NetworkModule_ProvideDeviceInfoFactory.provideDeviceInfo();

			case 5:
				return NetworkModule_ProvideGsonConverterFactoryDisableHtmlEscapingFactory.provideGsonConverterFactoryDisableHtmlEscaping();

			case 6:
				// Unlike case 0, this service gets no OkHttp client, and it uses the plain
				// converter factory from case 7.
				return NetworkModule_ProvideNonAuthNetworkServiceFactory.provideNonAuthNetworkService(
						NetworkModule_ProvideBaseUrlFactory.provideBaseUrl(),
						(GsonConverterFactory) singletonComponent.gsonConverterFactoryProvider.get());

			case 7:
				return NetworkModule_ProvideGsonConverterFactoryFactory.provideGsonConverterFactory();

			case 8:
				// Takes the API key and device info directly rather than through the interceptor,
				// and uses the plain converter factory.
				return NetworkModule_ProvideTokenNetworkServiceFactory.provideTokenNetworkService(
						NetworkModule_ProvideBaseUrlFactory.provideBaseUrl(),
						NetworkModule_ProvideApiKeyFactory.provideApiKey(),
						(GsonConverterFactory) singletonComponent.gsonConverterFactoryProvider.get(),
						(String) singletonComponent.deviceInfoProvider.get());

			case 9:
				// The dispatcher comes from the module instance stored on the component, not from
				// a static factory.
				return ApplicationModule_ProvideDispatcherFactory.provideDispatcher(
						singletonComponent.applicationModule);

			case 10:
				// The helper gets the application context through the component's context module.
				return NetworkModule_ProvideNetworkHelperFactory.provideNetworkHelper(
						ApplicationContextModule_ProvideContextFactory.provideContext(
								singletonComponent.contextModule));

			case 11:
				// Uses the backup-restore base URL and key instead of provideBaseUrl and
				// provideApiKey, plus the no-escaping converter factory, as case 0 does.
				return NetworkModule_ProvideApiKeyBackupNetworkServiceFactory.provideApiKeyBackupNetworkService(
						NetworkModule_ProvideBaseUrlBackupRestoreFactory.provideBaseUrlBackupRestore(),
						NetworkModule_ProvideProductIdFactory.provideProductId(),
						NetworkModule_ProvideApiKeyBackupRestoreFactory.provideApiKeyBackupRestore(),
						(GsonConverterFactory) singletonComponent.disableHtmlEscapingGsonConverterFactoryProvider.get(),
						(String) singletonComponent.deviceInfoProvider.get());

			case 12:
				return NetworkModule_ProvideRestoreTokenProviderFactory.provideRestoreTokenProvider();

			case 13:
				// This is the only case that takes the restore token provider from case 12, and it
				// pairs it with the plain converter factory from case 7.
				return NetworkModule_ProvideRestoreNetworkServiceFactory.provideRestoreNetworkService(
						NetworkModule_ProvideBaseUrlBackupRestoreFactory.provideBaseUrlBackupRestore(),
						NetworkModule_ProvideApiKeyBackupRestoreFactory.provideApiKeyBackupRestore(),
						NetworkModule_ProvideProductIdFactory.provideProductId(),
						(GsonConverterFactory) singletonComponent.gsonConverterFactoryProvider.get(),
						(String) singletonComponent.deviceInfoProvider.get(),
						(RestoreTokenProvider) singletonComponent.restoreTokenProviderProvider.get());

			default:
				// Reached only when an instance was created with an index outside 0 to 13; the
				// index becomes the error message.
				throw new AssertionError(providerIndex);
		}
	}
}
