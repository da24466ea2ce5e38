/*
 * Dagger factory that builds ECRemoteShootViewModel, resolving its DispatcherProvider from the
 * held provider on each get() call.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot;

import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ECRemoteShootViewModel_Factory implements Factory<ECRemoteShootViewModel> {
    private final Provider<DispatcherProvider> dispatcherProvider;

    public ECRemoteShootViewModel_Factory(Provider<DispatcherProvider> provider) {
        this.dispatcherProvider = provider;
    }

    public static ECRemoteShootViewModel_Factory create(Provider<DispatcherProvider> provider) {
        return new ECRemoteShootViewModel_Factory(provider);
    }

    /**
     * Static path for callers that already hold a DispatcherProvider; get() goes through it too.
     */
    public static ECRemoteShootViewModel newInstance(DispatcherProvider dispatcherProvider) {
        return new ECRemoteShootViewModel(dispatcherProvider);
    }

    @Override // javax.inject.Provider
    public ECRemoteShootViewModel get() {
        // A new view model is built on every call; whether the dispatcher is shared depends on the
        // provider.
        return newInstance(this.dispatcherProvider.get());
    }
}
