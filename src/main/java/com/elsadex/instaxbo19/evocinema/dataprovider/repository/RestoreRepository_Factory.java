/*
 * Dagger factory for RestoreRepository. It keeps providers for the restore network service, the
 * no-auth network service and a DispatcherProvider; each get() draws one value from each and
 * builds a new repository with newInstance. create and the constructor only store the providers,
 * so no dependency is resolved until get() runs.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceNoAuth;
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceRestore;
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({"com.elsadex.instaxbo19.evocinema.di.RestoreRetrofit",
        "com.elsadex.instaxbo19.evocinema.di.NoAuthRetrofit"})
@ScopeMetadata
public final class RestoreRepository_Factory implements Factory<RestoreRepository> {
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<NetworkServiceNoAuth> networkServiceNoAuthProvider;
    private final Provider<NetworkServiceRestore> networkServiceRestoreProvider;

    @Override // javax.inject.Provider
    public RestoreRepository get() {
        // Arguments follow newInstance's order: restore service, no-auth service, dispatcher.
        // Because the three parameters have distinct types, a swap here would fail to compile
        // rather than slip through.
        return newInstance(this.networkServiceRestoreProvider.get(), this.networkServiceNoAuthProvider.get(), this.dispatcherProvider.get());
    }

    // Constructor parameters arrive in that same order: restore, no-auth, dispatcher.
    public RestoreRepository_Factory(Provider<NetworkServiceRestore> provider, Provider<NetworkServiceNoAuth> provider2, Provider<DispatcherProvider> provider3) {
        this.networkServiceRestoreProvider = provider;
        this.networkServiceNoAuthProvider = provider2;
        this.dispatcherProvider = provider3;
    }

    public static RestoreRepository_Factory create(Provider<NetworkServiceRestore> provider, Provider<NetworkServiceNoAuth> provider2, Provider<DispatcherProvider> provider3) {
        return new RestoreRepository_Factory(provider, provider2, provider3);
    }

    public static RestoreRepository newInstance(NetworkServiceRestore networkServiceRestore, NetworkServiceNoAuth networkServiceNoAuth, DispatcherProvider dispatcherProvider) {
        return new RestoreRepository(networkServiceRestore, networkServiceNoAuth, dispatcherProvider);
    }
}
