/*
 * Holds the single shared key-set factory that
 * ECRemoteShootViewModel_HiltModules_KeyModule_ProvideFactory.create() returns.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot;

public final class KeyModuleFactoryHolder {
    public static final ECRemoteShootViewModel_HiltModules_KeyModule_ProvideFactory factory = new ECRemoteShootViewModel_HiltModules_KeyModule_ProvideFactory();

    private KeyModuleFactoryHolder() {
    }
}
