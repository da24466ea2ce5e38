/*
 * Builds the app-wide Dagger singleton component for the Hilt application, with the application
 * itself supplied as the context through an ApplicationContextModule.
 */
package com.elsadex.instaxbo19;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class HiltComponentSupplier implements ComponentSupplier {

    public final Hilt_InstaxApplication application;

    public HiltComponentSupplier(Hilt_InstaxApplication application) {
        this.application = application;
    }

    @Override
    public Object get() {
        // Each call builds and returns a new component; nothing here caches it between calls.
        return DaggerInstaxApplication_HiltComponents_SingletonC.builder()
                .applicationContextModule(new ApplicationContextModule(application)).build();
    }
}
