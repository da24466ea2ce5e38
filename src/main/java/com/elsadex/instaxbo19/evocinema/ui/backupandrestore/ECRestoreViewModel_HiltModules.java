/*
 * Registers ECRestoreViewModel with Hilt's view model lookup. BindsModule, in the view-model
 * component, maps the class key to the ECRestoreViewModel binding typed as ViewModel. KeyModule,
 * in the activity-retained component, adds the same class key to the key set that lists which
 * classes are Hilt view models.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore;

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

@OriginatingElement(
    topLevelClass = ECRestoreViewModel.class
)
public final class ECRestoreViewModel_HiltModules {
  private ECRestoreViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ECRestoreViewModel.class)
    public abstract ViewModel binds(ECRestoreViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ECRestoreViewModel.class)
    public static boolean provide() {
      // This is a marker value: only the presence of the entry under the class key matters, not
      // the value itself.
      return true;
    }
  }
}
