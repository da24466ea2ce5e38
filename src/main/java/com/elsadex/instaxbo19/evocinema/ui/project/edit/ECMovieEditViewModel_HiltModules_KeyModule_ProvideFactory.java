/*
 * Supplies the constant true for the view model key set entry, reusing one shared factory
 * instance.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ECMovieEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the single instance held by ProvideFactoryHolder, so every call yields the same
   * object.
   */
  public static ECMovieEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ProvideFactoryHolder.instance;
  }

  /**
   * Delegates to KeyModule.provide, which returns true.
   */
  public static boolean provide() {
    return ECMovieEditViewModel_HiltModules.KeyModule.provide();
  }
}
