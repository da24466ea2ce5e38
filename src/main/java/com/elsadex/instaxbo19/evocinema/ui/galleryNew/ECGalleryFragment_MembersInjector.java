/*
 * Sets the factory field of an ECGalleryFragment to whatever the held Provider returns.
 * injectMembers asks the provider once per call and passes the value to the static injectFactory,
 * which callers can also use directly with a factory they already hold.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew;

import com.elsadex.instaxbo19.evocinema.di.factory.ECGalleryViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ECGalleryFragment_MembersInjector implements MembersInjector<ECGalleryFragment> {
  /**
   * The provider is held instead of the factory so that the factory is only requested when
   * injectMembers runs.
   */
  private final Provider<ECGalleryViewModelFactory> factoryProvider;

  public ECGalleryFragment_MembersInjector(Provider<ECGalleryViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ECGalleryFragment> create(
      Provider<ECGalleryViewModelFactory> factoryProvider) {
    return new ECGalleryFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ECGalleryFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.elsadex.instaxbo19.evocinema.ui.galleryNew.ECGalleryFragment.factory")
  public static void injectFactory(ECGalleryFragment instance, ECGalleryViewModelFactory factory) {
    // The field is written directly from this class, so it cannot be private in ECGalleryFragment;
    // the annotation above records which field it is.
    instance.factory = factory;
  }
}
