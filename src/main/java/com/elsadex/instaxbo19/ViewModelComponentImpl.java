/*
 * Supplies Hilt with the ViewModels of one ViewModel scope. initialize creates six
 * ViewModelProviderSwitch instances with indexes 0 to 5, and getHiltViewModelMap keys them by
 * ViewModel class name. The switches are not wrapped in DoubleCheck, so each get() builds a new
 * ViewModel and new repositories. The network services, dispatcher and helper still come from the
 * singleton component's cached providers. ViewModelProviderSwitch reaches the private repository
 * factories here through the static accessors.
 */
package com.elsadex.instaxbo19;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceBackupWithApiKey;
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceNoAuth;
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceRestore;
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceWithAuth;
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.BackupAndRestoreRepository;
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.RestoreRepository;
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.VideoDeleteRepository;
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider;
import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelComponentImpl extends InstaxApplication_HiltComponents.ViewModelC {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * Self-reference handed to each switch so it can call back into the repository factories.
   */
  public final ViewModelComponentImpl viewModelComponentImpl = this;

  /**
   * These fields are set only in initialize; getHiltViewModelMap reads them, so the map is valid
   * only after construction.
   */
  public ViewModelProviderSwitch eCBackupViewModelProvider;

  public ViewModelProviderSwitch eCGalleryDetailViewModelProvider;

  public ViewModelProviderSwitch eCMovieEditViewModelProvider;

  public ViewModelProviderSwitch eCRemoteShootViewModelProvider;

  public ViewModelProviderSwitch eCRestoreViewModelProvider;

  public ViewModelProviderSwitch eCTopScreenViewModelProvider;

  // Entry point used by sibling components; the int argument is ignored.
  public ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandleParam,
      ViewModelLifecycle viewModelLifecycleParam, int ignored) {
    this(singletonComponent, activityRetainedComponent, savedStateHandleParam, viewModelLifecycleParam);
  }

  private ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandleParam,
      ViewModelLifecycle viewModelLifecycleParam) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;

    // The parents are stored first because initialize passes them to every switch.
    initialize(savedStateHandleParam, viewModelLifecycleParam);

  }

  /**
   * Static accessors expose the private factories to ViewModelProviderSwitch: case 0 uses this
   * one, case 4 uses restoreRepositoryFor and case 1 uses videoDeleteRepositoryFor.
   */
  public static BackupAndRestoreRepository backupAndRestoreRepositoryFor(ViewModelComponentImpl viewModelComponent) {
    return viewModelComponent.backupAndRestoreRepository();
  }

  public static RestoreRepository restoreRepositoryFor(ViewModelComponentImpl viewModelComponent) {
    return viewModelComponent.restoreRepository();
  }

  public static VideoDeleteRepository videoDeleteRepositoryFor(ViewModelComponentImpl viewModelComponent) {
    return viewModelComponent.videoDeleteRepository();
  }

  /**
   * Combines the backup service (singleton case 11), the no-auth service (case 6) and the
   * dispatcher (case 9) in a new repository per call.
   */
  private BackupAndRestoreRepository backupAndRestoreRepository() {
    return new BackupAndRestoreRepository((NetworkServiceBackupWithApiKey) singletonComponent.apiKeyBackupNetworkServiceProvider.get(), (NetworkServiceNoAuth) singletonComponent.nonAuthNetworkServiceProvider.get(), (DispatcherProvider) singletonComponent.dispatcherProvider.get());
  }

  /**
   * Uses the restore service (singleton case 13) in place of the backup one, with the same no-auth
   * service and dispatcher.
   */
  private RestoreRepository restoreRepository() {
    return new RestoreRepository((NetworkServiceRestore) singletonComponent.restoreNetworkServiceProvider.get(), (NetworkServiceNoAuth) singletonComponent.nonAuthNetworkServiceProvider.get(), (DispatcherProvider) singletonComponent.dispatcherProvider.get());
  }

  private VideoDeleteRepository videoDeleteRepository() {
    // Resolving the auth service the first time also builds the OkHttp client and its interceptor
    // through singleton cases 1 to 4.
    return new VideoDeleteRepository((NetworkServiceWithAuth) singletonComponent.authNetworkServiceProvider.get(), (DispatcherProvider) singletonComponent.dispatcherProvider.get());
  }

  private void initialize(final SavedStateHandle savedStateHandleParam,
      final ViewModelLifecycle viewModelLifecycleParam) {
    // Each index must match the ViewModelProviderSwitch case for the class this field is mapped to
    // in getHiltViewModelMap; a mismatch would hand Hilt the wrong ViewModel type.
    this.eCBackupViewModelProvider = new ViewModelProviderSwitch(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 0);
    this.eCGalleryDetailViewModelProvider = new ViewModelProviderSwitch(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 1);
    this.eCMovieEditViewModelProvider = new ViewModelProviderSwitch(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 2);
    this.eCRemoteShootViewModelProvider = new ViewModelProviderSwitch(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 3);
    this.eCRestoreViewModelProvider = new ViewModelProviderSwitch(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 4);
    this.eCTopScreenViewModelProvider = new ViewModelProviderSwitch(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 5);
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // Always empty, so Hilt finds no assisted factory for any ViewModel in this component.
    return ImmutableMap.of();
  }

  @SuppressWarnings("unchecked")
  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // Builds a new map on each call. The string keys are matched against class names, so each key
    // must equal its ViewModel's fully qualified name exactly, or the lookup finds nothing. The
    // raw casts let switches typed Provider<Object> sit in a map of Provider<ViewModel>, and
    // capacity 6 fits the six entries.
    return LazyClassKeyMap.<Provider<ViewModel>>of(ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(6)
        .put("com.elsadex.instaxbo19.evocinema.ui.backupandrestore.ECBackupViewModel", (Provider) eCBackupViewModelProvider)
        .put("com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail.ECGalleryDetailViewModel", (Provider) eCGalleryDetailViewModelProvider)
        .put("com.elsadex.instaxbo19.evocinema.ui.project.edit.ECMovieEditViewModel", (Provider) eCMovieEditViewModelProvider)
        .put("com.elsadex.instaxbo19.evocinema.ui.remoteshoot.ECRemoteShootViewModel", (Provider) eCRemoteShootViewModelProvider)
        .put("com.elsadex.instaxbo19.evocinema.ui.backupandrestore.ECRestoreViewModel", (Provider) eCRestoreViewModelProvider)
        .put("com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenViewModel", (Provider) eCTopScreenViewModelProvider).build());
  }
}
