/*
 * Dagger factory that makes a new TokenProviderImpl on each get(), reading the InstaxPreferences
 * provider at that moment and passing the result through newInstance; create and the constructor
 * only store the provider.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.tokenhandler;

import com.elsadex.instaxbo19.util.InstaxPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TokenProviderImpl_Factory implements Factory<TokenProviderImpl> {
    private final Provider<InstaxPreferences> instaxPreferencesProvider;

    @Override // javax.inject.Provider
    public TokenProviderImpl get() {
        // The preferences provider is asked on every call, so whether instances share one
        // preferences object depends on how that provider is scoped.
        return newInstance(this.instaxPreferencesProvider.get());
    }

    public TokenProviderImpl_Factory(Provider<InstaxPreferences> provider) {
        this.instaxPreferencesProvider = provider;
    }

    public static TokenProviderImpl_Factory create(Provider<InstaxPreferences> provider) {
        return new TokenProviderImpl_Factory(provider);
    }

    public static TokenProviderImpl newInstance(InstaxPreferences instaxPreferences) {
        return new TokenProviderImpl(instaxPreferences);
    }
}
