/*
 * Supplies the key-set Boolean for ECTopScreenViewModel by delegating to KeyModule.provide, which
 * always yields true. create returns the single shared instance held in KeyModuleFactoryHolder
 * instead of allocating a new factory.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
        "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@DaggerGenerated
public final class ECTopScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static ECTopScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return KeyModuleFactoryHolder.keyModuleProvideFactory;
    }

    public static boolean provide() {
        return ECTopScreenViewModel_HiltModules.KeyModule.provide();
    }
}
