/*
 * Declares a Hilt entry point installed in the fragment component; the component implements
 * injectECGalleryFragment to fill the fragment's injected fields.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ECGalleryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ECGalleryFragment_GeneratedInjector {
  void injectECGalleryFragment(ECGalleryFragment ecGalleryFragment);
}
