/*
 * Registers ECGalleryDetailViewModel with Hilt's view model support in two parts. KeyModule adds
 * the class to the key set in the activity-retained component, which marks it as a view model that
 * Hilt creates. BindsModule maps the same class key to the concrete view model, typed as
 * ViewModel, inside the view model component.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail;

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

/**
 * Aggregate binding module ECGalleryDetailViewModel
 */
@OriginatingElement(topLevelClass = ECGalleryDetailViewModel.class)
public final class ECGalleryDetailViewModel_HiltModules {
  private ECGalleryDetailViewModel_HiltModules() {
  }

  /**
   * Provider key module ECGalleryDetailViewModel
   */
  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ECGalleryDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks presence; the class key is what registers the view model.
      return true;
    }
  }

  /**
   * Binds module ECGalleryDetailViewModel
   */
  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ECGalleryDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ECGalleryDetailViewModel vm);
  }
}
