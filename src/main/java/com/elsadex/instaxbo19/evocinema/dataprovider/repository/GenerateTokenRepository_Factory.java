/*
 * Dagger factory for GenerateTokenRepository, holding a provider for the token-qualified
 * NetworkServiceWithToken and one for DispatcherProvider. Every get() reads both providers and
 * builds a new repository through newInstance, which can also be called directly when the two
 * dependencies are already in hand.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceWithToken;
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.elsadex.instaxbo19.evocinema.di.TokenRetrofit")
@ScopeMetadata
public final class GenerateTokenRepository_Factory implements Factory<GenerateTokenRepository> {
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<NetworkServiceWithToken> networkServiceProvider;

    @Override // javax.inject.Provider
    public GenerateTokenRepository get() {
        // The service comes first and the dispatcher second, the order newInstance and the
        // repository constructor take; the order of the field declarations is unrelated.
        return newInstance(this.networkServiceProvider.get(), this.dispatcherProvider.get());
    }

    /**
     * provider is the network service and provider2 the dispatcher.
     */
    public GenerateTokenRepository_Factory(Provider<NetworkServiceWithToken> provider, Provider<DispatcherProvider> provider2) {
        this.networkServiceProvider = provider;
        this.dispatcherProvider = provider2;
    }

    public static GenerateTokenRepository_Factory create(Provider<NetworkServiceWithToken> provider, Provider<DispatcherProvider> provider2) {
        return new GenerateTokenRepository_Factory(provider, provider2);
    }

    public static GenerateTokenRepository newInstance(NetworkServiceWithToken networkServiceWithToken, DispatcherProvider dispatcherProvider) {
        return new GenerateTokenRepository(networkServiceWithToken, dispatcherProvider);
    }
}
