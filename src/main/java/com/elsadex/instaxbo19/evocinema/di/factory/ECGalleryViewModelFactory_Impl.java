/*
 * Bridges a factory interface that takes a gallery tab at call time to ECGalleryViewModel_Factory,
 * so callers can build an ECGalleryViewModel for a chosen ECGalleryTab. The static create methods
 * wrap one new Impl in an InstanceFactory, so every get on the returned provider hands back that
 * same Impl.
 */
package com.elsadex.instaxbo19.evocinema.di.factory;

import com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel.ECGalleryViewModel;
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel.ECGalleryViewModel_Factory;
import com.elsadex.instaxbo19.util.ECGalleryTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ECGalleryViewModelFactory_Impl implements ECGalleryViewModelFactory {
  private final ECGalleryViewModel_Factory delegateFactory;

  public ECGalleryViewModelFactory_Impl(ECGalleryViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ECGalleryViewModel create(ECGalleryTab selectedTab) {
    // The caller's tab is passed straight through, and each call builds through the delegate
    // again.
    return delegateFactory.get(selectedTab);
  }

  public static Provider<ECGalleryViewModelFactory> create(
      ECGalleryViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ECGalleryViewModelFactory_Impl(delegateFactory));
  }

  // Same as create, but typed as dagger.internal.Provider for callers that need Dagger's own
  // provider type.
  public static dagger.internal.Provider<ECGalleryViewModelFactory> createFactoryProvider(
      ECGalleryViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ECGalleryViewModelFactory_Impl(delegateFactory));
  }
}
