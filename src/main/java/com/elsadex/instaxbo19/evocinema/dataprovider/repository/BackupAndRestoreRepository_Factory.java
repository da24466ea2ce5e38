/*
 * Dagger factory for BackupAndRestoreRepository. It stores three providers, for the backup network
 * service, the no-auth network service and a DispatcherProvider, and on each get() reads all three
 * and constructs a fresh repository through newInstance. create is a static entry that wraps the
 * same constructor.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceBackupWithApiKey;
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceNoAuth;
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The listed qualifiers name the bindings that the two network services are drawn from.
 */
@DaggerGenerated
@QualifierMetadata({"com.elsadex.instaxbo19.evocinema.di.ApiKeyRetrofitBackup",
        "com.elsadex.instaxbo19.evocinema.di.NoAuthRetrofit"})
@ScopeMetadata
public final class BackupAndRestoreRepository_Factory implements Factory<BackupAndRestoreRepository> {
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<NetworkServiceBackupWithApiKey> networkServiceProvider;
    private final Provider<NetworkServiceNoAuth> networkServiceNoAuthProvider;

    @Override // javax.inject.Provider
    public BackupAndRestoreRepository get() {
        // Values reach the repository in the order backup service, no-auth service, dispatcher,
        // matching newInstance and the repository constructor; the order of the field declarations
        // above plays no part.
        return newInstance(this.networkServiceProvider.get(), this.networkServiceNoAuthProvider.get(), this.dispatcherProvider.get());
    }

    // provider is the backup service, provider2 the no-auth service and provider3 the dispatcher.
    public BackupAndRestoreRepository_Factory(Provider<NetworkServiceBackupWithApiKey> provider, Provider<NetworkServiceNoAuth> provider2, Provider<DispatcherProvider> provider3) {
        this.networkServiceProvider = provider;
        this.networkServiceNoAuthProvider = provider2;
        this.dispatcherProvider = provider3;
    }

    public static BackupAndRestoreRepository_Factory create(Provider<NetworkServiceBackupWithApiKey> provider, Provider<NetworkServiceNoAuth> provider2, Provider<DispatcherProvider> provider3) {
        return new BackupAndRestoreRepository_Factory(provider, provider2, provider3);
    }

    public static BackupAndRestoreRepository newInstance(NetworkServiceBackupWithApiKey networkServiceBackupWithApiKey, NetworkServiceNoAuth networkServiceNoAuth, DispatcherProvider dispatcherProvider) {
        return new BackupAndRestoreRepository(networkServiceBackupWithApiKey, networkServiceNoAuth, dispatcherProvider);
    }
}
