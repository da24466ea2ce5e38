/*
 * Declares the injection method for ECMovieEditActivity in the activity component.
 * Hilt_ECMovieEditActivity.inject casts its component to this interface and calls the method.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ECMovieEditActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ECMovieEditActivity_GeneratedInjector {
  /**
   * Fills the activity's injected members and is reached only through inject, which guards against
   * a second call.
   */
  void injectECMovieEditActivity(ECMovieEditActivity eCMovieEditActivity);
}
