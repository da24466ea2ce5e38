/*
 * Holds the two Hilt modules that register ECTopScreenViewModel with Hilt's view model factory.
 * One module binds the instance into the view model map in the view model component. The other
 * adds the view model's class key to the key set in the activity-retained component.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
        topLevelClass = ECTopScreenViewModel.class
)
public final class ECTopScreenViewModel_HiltModules {
    private ECTopScreenViewModel_HiltModules() {
    }

    @InstallIn({ViewModelComponent.class})
    @Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @HiltViewModelMap
        @Binds
        @LazyClassKey(ECTopScreenViewModel.class)
        @IntoMap
        public abstract ViewModel binds(ECTopScreenViewModel eCTopScreenViewModel);
    }

    @InstallIn({ActivityRetainedComponent.class})
    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        // The true value only marks membership in the key set; the lazy class key is what
        // identifies the view model.
        @HiltViewModelMap.KeySet
        @Provides
        @LazyClassKey(ECTopScreenViewModel.class)
        @IntoMap
        public static boolean provide() {
            return true;
        }
    }
}
