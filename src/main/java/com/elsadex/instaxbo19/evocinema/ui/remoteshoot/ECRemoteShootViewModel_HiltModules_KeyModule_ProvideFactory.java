/*
 * Dagger factory for the key-set entry of ECRemoteShootViewModel. get() boxes the true returned by
 * KeyModule.provide(), and create() returns one shared instance held by KeyModuleFactoryHolder
 * instead of allocating a new one.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
public final class ECRemoteShootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override // javax.inject.Provider
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static ECRemoteShootViewModel_HiltModules_KeyModule_ProvideFactory create() {
        ECRemoteShootViewModel_HiltModules_KeyModule_ProvideFactory eCRemoteShootViewModel_HiltModules_KeyModule_ProvideFactory;
        // The holder's static field is set when the holder class loads, so every call returns the
        // same object.
        eCRemoteShootViewModel_HiltModules_KeyModule_ProvideFactory = KeyModuleFactoryHolder.factory;
        return eCRemoteShootViewModel_HiltModules_KeyModule_ProvideFactory;
    }

    public static boolean provide() {
        return ECRemoteShootViewModel_HiltModules.KeyModule.provide();
    }
}
