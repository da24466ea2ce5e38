/*
 * Builds ECRestoreViewModel instances for Dagger from a restore repository, a dispatcher provider,
 * a network helper and the Application. create() wraps the providers in a factory. Each get()
 * reads all four providers and hands the values to newInstance, which calls the constructor
 * directly. Because nothing is cached, every get() returns a new view model.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore;

import android.app.Application;

import com.elsadex.instaxbo19.evocinema.dataprovider.repository.RestoreRepository;
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider;
import com.elsadex.instaxbo19.evocinema.utility.network.NetworkHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ECRestoreViewModel_Factory implements Factory<ECRestoreViewModel> {
  // Kept as providers so each dependency is resolved only when get() runs, not when the factory is
  // built.
  private final Provider<RestoreRepository> restoreRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<Application> applicationProvider;

  public ECRestoreViewModel_Factory(Provider<RestoreRepository> restoreRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Application> applicationProvider) {
    this.restoreRepositoryProvider = restoreRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ECRestoreViewModel get() {
    // Arguments are resolved in constructor order. Whether each provider returns a shared or a new
    // object depends on its binding.
    return newInstance(restoreRepositoryProvider.get(), dispatcherProvider.get(), networkHelperProvider.get(), applicationProvider.get());
  }

  // Allocates a new factory on each call and stores the providers unchecked.
  public static ECRestoreViewModel_Factory create(
      Provider<RestoreRepository> restoreRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<Application> applicationProvider) {
    return new ECRestoreViewModel_Factory(restoreRepositoryProvider, dispatcherProvider, networkHelperProvider, applicationProvider);
  }

  // Static path for callers that already hold the resolved dependencies. The parameter order must
  // match the ECRestoreViewModel constructor.
  public static ECRestoreViewModel newInstance(RestoreRepository restoreRepository,
      DispatcherProvider dispatcherProvider, NetworkHelper networkHelper,
      Application application) {
    return new ECRestoreViewModel(restoreRepository, dispatcherProvider, networkHelper, application);
  }
}
