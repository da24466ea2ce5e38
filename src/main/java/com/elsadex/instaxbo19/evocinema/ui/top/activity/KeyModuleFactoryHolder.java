/*
 * Holds the one shared factory instance that
 * ECTopScreenViewModel_HiltModules_KeyModule_ProvideFactory.create returns.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity;

public final class KeyModuleFactoryHolder {
    public static final ECTopScreenViewModel_HiltModules_KeyModule_ProvideFactory keyModuleProvideFactory = new ECTopScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private KeyModuleFactoryHolder() {
    }
}
