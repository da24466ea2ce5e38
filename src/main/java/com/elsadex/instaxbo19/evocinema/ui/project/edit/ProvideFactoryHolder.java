package com.elsadex.instaxbo19.evocinema.ui.project.edit;

/**
 * Static holder for the generated Hilt factory instance.
 */
public final class ProvideFactoryHolder {
    /**
     * Created on first access of this class, then reused by every create call.
     */
    public final static ECMovieEditViewModel_HiltModules_KeyModule_ProvideFactory instance = new ECMovieEditViewModel_HiltModules_KeyModule_ProvideFactory();

    private ProvideFactoryHolder() {
    }
}
