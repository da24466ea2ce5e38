/*
 * Dagger factory for ECMovieEditViewModel. get resolves a dispatcher provider and the Application,
 * then passes both to newInstance, which calls the view model constructor.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit;

import android.app.Application;

import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ECMovieEditViewModel_Factory implements Factory<ECMovieEditViewModel> {
  /**
   * Providers are kept unresolved until get, so no dependency is created when the factory itself
   * is built.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<Application> applicationProvider;

  public ECMovieEditViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<Application> applicationProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ECMovieEditViewModel get() {
    // Each call produces a new view model and asks both providers again. Any reuse comes from the
    // caller, not from this factory.
    return newInstance(dispatcherProvider.get(), applicationProvider.get());
  }

  public static ECMovieEditViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<Application> applicationProvider) {
    return new ECMovieEditViewModel_Factory(dispatcherProvider, applicationProvider);
  }

  /**
   * Lets a caller that already holds both dependencies construct the view model without going
   * through providers.
   */
  public static ECMovieEditViewModel newInstance(DispatcherProvider dispatcherProvider,
      Application application) {
    return new ECMovieEditViewModel(dispatcherProvider, application);
  }
}
