/*
 * Registers ECRemoteShootViewModel with Hilt's view-model machinery in two parts. A key-set entry
 * in the activity-retained component marks the class as a Hilt view model, and a binding in the
 * view-model component maps the class key to the instance. The private constructors keep the
 * holder and both modules from being instantiated.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = ECRemoteShootViewModel.class)
public final class ECRemoteShootViewModel_HiltModules {
    private ECRemoteShootViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(ECRemoteShootViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(ECRemoteShootViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(ECRemoteShootViewModel eCRemoteShootViewModel);
    }
}
