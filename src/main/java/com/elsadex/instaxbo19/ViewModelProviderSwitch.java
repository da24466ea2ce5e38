/*
 * Creates one ViewModel type per instance, picked by an index from 0 to 5, without caching: every
 * get() constructs a new ViewModel and any repository it needs. The dispatcher, network helper and
 * restore token provider come from the singleton component's cached providers. Repositories come
 * from the static accessors on ViewModelComponentImpl and SingletonComponentImpl.
 */
package com.elsadex.instaxbo19;

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.tokenhandler.RestoreTokenProvider;
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.ECBackupViewModel;
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.ECRestoreViewModel;
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail.ECGalleryDetailViewModel;
import com.elsadex.instaxbo19.evocinema.ui.project.edit.ECMovieEditViewModel;
import com.elsadex.instaxbo19.evocinema.ui.remoteshoot.ECRemoteShootViewModel;
import com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenViewModel;
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider;
import com.elsadex.instaxbo19.evocinema.utility.network.NetworkHelper;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Provider;

public final class ViewModelProviderSwitch implements Provider<Object> {

	public final SingletonComponentImpl singletonComponent;
	public final ViewModelComponentImpl viewModelComponent;
	public final int providerIndex;

	public ViewModelProviderSwitch(
			SingletonComponentImpl singletonComponentImpl,
			ActivityRetainedComponentImpl activityRetainedComponentImpl,
			ViewModelComponentImpl viewModelComponentImpl,
			int providerIndex) {
		this.singletonComponent = singletonComponentImpl;
		this.viewModelComponent = viewModelComponentImpl;
		this.providerIndex = providerIndex;
	}

	@Override
	public Object get() {
		switch (providerIndex) {
			case 0:
				// The repository is new on each call, while the restore token provider and network
				// helper are shared singletons.
				return new ECBackupViewModel(
						ViewModelComponentImpl.backupAndRestoreRepositoryFor(viewModelComponent),
						(DispatcherProvider) singletonComponent.dispatcherProvider.get(),
						(NetworkHelper) singletonComponent.networkHelperProvider.get(),
						(RestoreTokenProvider) singletonComponent.restoreTokenProviderProvider.get());

			case 1:
				// Mixes scopes: the delete repository comes from the ViewModel component and the
				// token repository from the singleton component, and both are built new here.
				return new ECGalleryDetailViewModel(
						ViewModelComponentImpl.videoDeleteRepositoryFor(viewModelComponent),
						(DispatcherProvider) singletonComponent.dispatcherProvider.get(),
						SingletonComponentImpl.generateTokenRepositoryFor(singletonComponent),
						(NetworkHelper) singletonComponent.networkHelperProvider.get());

			case 2:
				// Receives the Application from the context module rather than a plain Context.
				return new ECMovieEditViewModel((DispatcherProvider) singletonComponent.dispatcherProvider.get(),
						ApplicationContextModule_ProvideApplicationFactory.provideApplication(
								singletonComponent.contextModule));

			case 3:
				return new ECRemoteShootViewModel(
						(DispatcherProvider) singletonComponent.dispatcherProvider.get());

			case 4:
				return new ECRestoreViewModel(
						ViewModelComponentImpl.restoreRepositoryFor(viewModelComponent),
						(DispatcherProvider) singletonComponent.dispatcherProvider.get(),
						(NetworkHelper) singletonComponent.networkHelperProvider.get(),
						ApplicationContextModule_ProvideApplicationFactory.provideApplication(
								singletonComponent.contextModule));

			case 5:
				return new ECTopScreenViewModel(
						SingletonComponentImpl.generateTokenRepositoryFor(singletonComponent),
						(DispatcherProvider) singletonComponent.dispatcherProvider.get(),
						(NetworkHelper) singletonComponent.networkHelperProvider.get());

			default:
				// Reached only for an index outside 0 to 5.
				throw new AssertionError(providerIndex);
		}
	}
}
