/*
 * Creates an ECGalleryViewModel for a given gallery tab. Its dependencies come from the singleton
 * and fragment components exposed by the provider it was built with. Each create call builds a new
 * view model and a new VideoDeleteRepository, while the dispatcher and network helper come from
 * singleton providers.
 */
package com.elsadex.instaxbo19;

import com.elsadex.instaxbo19.evocinema.di.factory.ECGalleryViewModelFactory;
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel.ECGalleryViewModel;
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider;
import com.elsadex.instaxbo19.evocinema.utility.network.NetworkHelper;
import com.elsadex.instaxbo19.util.ECGalleryTab;

public final class ECGalleryViewModelFactoryImpl implements ECGalleryViewModelFactory {
    public final ECGalleryViewModelFactoryProvider factoryProvider;

    public ECGalleryViewModelFactoryImpl(ECGalleryViewModelFactoryProvider factoryProvider) {
      this.factoryProvider = factoryProvider;
    }

    @Override
    public ECGalleryViewModel create(ECGalleryTab ecGalleryTab) {
      // Argument order must match the ECGalleryViewModel constructor. The casts are needed because
      // the singleton providers are raw.
      return new ECGalleryViewModel(SingletonComponentImpl.videoUploadRepositoryFor(factoryProvider.singletonC), SingletonComponentImpl.generateTokenRepositoryFor(factoryProvider.singletonC), FragmentComponentImpl.getVideoDeleteRepository(factoryProvider.fragmentC), (DispatcherProvider) factoryProvider.singletonC.dispatcherProvider.get(), (NetworkHelper) factoryProvider.singletonC.networkHelperProvider.get(), ecGalleryTab);
    }
}
