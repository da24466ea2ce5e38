/*
 * Entry point through which the activity component injects the gallery detail activity;
 * Hilt_ECGalleryDetailActivity casts its generated component to this type to inject.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated injector interface for ECGalleryDetailActivity
 */
@OriginatingElement(topLevelClass = ECGalleryDetailActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ECGalleryDetailActivity_GeneratedInjector {
  void injectECGalleryDetailActivity(ECGalleryDetailActivity activity);
}
