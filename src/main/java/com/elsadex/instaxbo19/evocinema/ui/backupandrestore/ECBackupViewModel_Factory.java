/*
 * Builds ECBackupViewModel instances for Dagger from four dependencies: a backup-and-restore
 * repository, a dispatcher provider, a network helper and a restore token provider. create() wraps
 * the four providers in a factory. Each get() call reads all four providers and passes the values
 * to newInstance, which calls the view model constructor directly. The factory keeps no view
 * model, so every get() returns a newly constructed one.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.tokenhandler.RestoreTokenProvider;
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.BackupAndRestoreRepository;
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
public final class ECBackupViewModel_Factory implements Factory<ECBackupViewModel> {
  // The fields hold providers rather than values, so no dependency is resolved until get() runs.
  private final Provider<BackupAndRestoreRepository> backupAndRestoreRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<RestoreTokenProvider> restoreTokenProvider;

  public ECBackupViewModel_Factory(
      Provider<BackupAndRestoreRepository> backupAndRestoreRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<RestoreTokenProvider> restoreTokenProvider) {
    this.backupAndRestoreRepositoryProvider = backupAndRestoreRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.restoreTokenProvider = restoreTokenProvider;
  }

  @Override
  public ECBackupViewModel get() {
    // Providers are read in constructor-argument order. Whether a provider hands back a new or a
    // shared object depends on how that dependency is bound, not on this factory.
    return newInstance(backupAndRestoreRepositoryProvider.get(), dispatcherProvider.get(), networkHelperProvider.get(), restoreTokenProvider.get());
  }

  // Returns a new factory on each call. The providers are stored as given, with no null check.
  public static ECBackupViewModel_Factory create(
      Provider<BackupAndRestoreRepository> backupAndRestoreRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<RestoreTokenProvider> restoreTokenProvider) {
    return new ECBackupViewModel_Factory(backupAndRestoreRepositoryProvider, dispatcherProvider, networkHelperProvider, restoreTokenProvider);
  }

  // Static, so a caller that already holds resolved dependencies can build the view model without
  // providers. The argument order must match the ECBackupViewModel constructor.
  public static ECBackupViewModel newInstance(BackupAndRestoreRepository backupAndRestoreRepository,
      DispatcherProvider dispatcherProvider, NetworkHelper networkHelper,
      RestoreTokenProvider restoreTokenProvider) {
    return new ECBackupViewModel(backupAndRestoreRepository, dispatcherProvider, networkHelper, restoreTokenProvider);
  }
}
