/*
 * Holds the one shared KeyModule provide factory, built when the class loads, which the factory's
 * create() returns.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail;

public final class ProvideFactoryHolder {

  public static final ECGalleryDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ECGalleryDetailViewModel_HiltModules_KeyModule_ProvideFactory();

  private ProvideFactoryHolder() {
  }
}
