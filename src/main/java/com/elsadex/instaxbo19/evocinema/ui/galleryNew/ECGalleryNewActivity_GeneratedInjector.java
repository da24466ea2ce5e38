/*
 * Declares the Hilt entry point, installed in the activity component, that
 * Hilt_ECGalleryNewActivity.inject casts its component to before injecting an
 * ECGalleryNewActivity.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ECGalleryNewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ECGalleryNewActivity_GeneratedInjector {
  void injectECGalleryNewActivity(ECGalleryNewActivity ecGalleryNewActivity);
}
