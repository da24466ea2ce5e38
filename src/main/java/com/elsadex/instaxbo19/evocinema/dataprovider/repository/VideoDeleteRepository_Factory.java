/*
 * Dagger factory for VideoDeleteRepository that stores a provider for the auth-qualified
 * NetworkServiceWithAuth and one for DispatcherProvider. Each get() takes a fresh value from both
 * and passes them to newInstance, which calls the repository constructor; nothing is cached, so
 * any scoping is left to the providers.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceWithAuth;
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.elsadex.instaxbo19.evocinema.di.AuthRetrofit")
@ScopeMetadata
public final class VideoDeleteRepository_Factory implements Factory<VideoDeleteRepository> {
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<NetworkServiceWithAuth> networkServiceAuthProvider;

    @Override // javax.inject.Provider
    public VideoDeleteRepository get() {
        // Network service first, dispatcher second, as newInstance expects; the distinct types
        // mean a swapped order would not compile.
        return newInstance(this.networkServiceAuthProvider.get(), this.dispatcherProvider.get());
    }

    /**
     * provider is the network service and provider2 the dispatcher.
     */
    public VideoDeleteRepository_Factory(Provider<NetworkServiceWithAuth> provider, Provider<DispatcherProvider> provider2) {
        this.networkServiceAuthProvider = provider;
        this.dispatcherProvider = provider2;
    }

    public static VideoDeleteRepository_Factory create(Provider<NetworkServiceWithAuth> provider, Provider<DispatcherProvider> provider2) {
        return new VideoDeleteRepository_Factory(provider, provider2);
    }

    public static VideoDeleteRepository newInstance(NetworkServiceWithAuth networkServiceWithAuth, DispatcherProvider dispatcherProvider) {
        return new VideoDeleteRepository(networkServiceWithAuth, dispatcherProvider);
    }
}
