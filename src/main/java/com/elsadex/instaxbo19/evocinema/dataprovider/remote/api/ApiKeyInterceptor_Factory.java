/*
 * Builds ApiKeyInterceptor instances for Dagger from a String provider, a TokenProvider provider
 * and a second String provider. Each get() pulls a fresh value from every provider and hands them
 * to newInstance, so this factory keeps no interceptor of its own.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.api;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.tokenhandler.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({"com.elsadex.instaxbo19.evocinema.di.NetworkAPIKey",
        "com.elsadex.instaxbo19.evocinema.di.DeviceInfo"})
@ScopeMetadata
public final class ApiKeyInterceptor_Factory implements Factory<ApiKeyInterceptor> {
    private final Provider<String> apiKeyProvider;
    private final Provider<String> logProvider;
    private final Provider<TokenProvider> tokenProvider;

    @Override // javax.inject.Provider
    public ApiKeyInterceptor get() {
        // Order matters: first String, then TokenProvider, then second String. Both strings share
        // one type, so swapping their providers would still compile but would pass each value into
        // the other's slot.
        return newInstance(this.apiKeyProvider.get(), this.tokenProvider.get(), this.logProvider.get());
    }

    public ApiKeyInterceptor_Factory(Provider<String> provider, Provider<TokenProvider> provider2, Provider<String> provider3) {
        this.apiKeyProvider = provider;
        this.tokenProvider = provider2;
        this.logProvider = provider3;
    }

    public static ApiKeyInterceptor_Factory create(Provider<String> provider, Provider<TokenProvider> provider2, Provider<String> provider3) {
        return new ApiKeyInterceptor_Factory(provider, provider2, provider3);
    }

    public static ApiKeyInterceptor newInstance(String str, TokenProvider tokenProvider, String str2) {
        return new ApiKeyInterceptor(str, tokenProvider, str2);
    }
}
