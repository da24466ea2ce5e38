/*
 * Dagger factory for KeyModule's key-set marker: create() returns the shared instance from
 * ProvideFactoryHolder, and get() boxes the constant true that KeyModule.provide() returns.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ECGalleryDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ECGalleryDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ProvideFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module so the marker value has a single source.
    return ECGalleryDetailViewModel_HiltModules.KeyModule.provide();
  }
}
