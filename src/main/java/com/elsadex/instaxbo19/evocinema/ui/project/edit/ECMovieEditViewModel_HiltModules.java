/*
 * Registers ECMovieEditViewModel with Hilt's view model machinery through two modules.
 * BindsModule, in the view model component, maps the class key to the instance, and KeyModule, in
 * the activity-retained component, adds the same key to the set of known Hilt view models.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit;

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
    topLevelClass = ECMovieEditViewModel.class
)
public final class ECMovieEditViewModel_HiltModules {
  /**
   * The private constructor leaves this abstract module usable only for its binding declaration.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model as a plain ViewModel inside a map keyed lazily by its class, so
     * lookups can find it by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ECMovieEditViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ECMovieEditViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean itself carries no meaning. The map entry is what marks ECMovieEditViewModel as a
     * Hilt-provided view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ECMovieEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  private ECMovieEditViewModel_HiltModules() {
  }
}
