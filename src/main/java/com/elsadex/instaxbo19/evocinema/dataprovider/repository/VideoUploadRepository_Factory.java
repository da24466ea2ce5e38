/*
 * Dagger factory for VideoUploadRepository, built from an auth network service provider and a
 * no-auth network service provider; unlike the other repository factories in this package it takes
 * no DispatcherProvider. Each get() reads both providers and constructs a new repository through
 * newInstance.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceNoAuth;
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceWithAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({"com.elsadex.instaxbo19.evocinema.di.AuthRetrofit",
        "com.elsadex.instaxbo19.evocinema.di.NoAuthRetrofit"})
@ScopeMetadata
public final class VideoUploadRepository_Factory implements Factory<VideoUploadRepository> {
    private final Provider<NetworkServiceWithAuth> networkServiceAuthProvider;
    private final Provider<NetworkServiceNoAuth> networkServiceNoAuthProvider;

    @Override // javax.inject.Provider
    public VideoUploadRepository get() {
        // Auth service first, then no-auth service, matching newInstance and the repository
        // constructor; the two types differ, so mixing them up would fail to compile.
        return newInstance(this.networkServiceAuthProvider.get(), this.networkServiceNoAuthProvider.get());
    }

    // provider is the auth service and provider2 the no-auth service.
    public VideoUploadRepository_Factory(Provider<NetworkServiceWithAuth> provider, Provider<NetworkServiceNoAuth> provider2) {
        this.networkServiceAuthProvider = provider;
        this.networkServiceNoAuthProvider = provider2;
    }

    public static VideoUploadRepository_Factory create(Provider<NetworkServiceWithAuth> provider, Provider<NetworkServiceNoAuth> provider2) {
        return new VideoUploadRepository_Factory(provider, provider2);
    }

    public static VideoUploadRepository newInstance(NetworkServiceWithAuth networkServiceWithAuth, NetworkServiceNoAuth networkServiceNoAuth) {
        return new VideoUploadRepository(networkServiceWithAuth, networkServiceNoAuth);
    }
}
