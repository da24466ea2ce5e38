/*
 * Builds ECGalleryViewModel instances by combining five dependencies, held as Providers, with a
 * gallery tab supplied at call time. create wraps the five providers in a factory. get(tab) pulls
 * one value from each provider and passes them, with the tab, to newInstance, which calls the view
 * model constructor in the same argument order. Because the tab is a plain argument rather than a
 * provider, one factory can build view models for different tabs.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel;

import com.elsadex.instaxbo19.evocinema.dataprovider.repository.GenerateTokenRepository;
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.VideoDeleteRepository;
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.VideoUploadRepository;
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider;
import com.elsadex.instaxbo19.evocinema.utility.network.NetworkHelper;
import com.elsadex.instaxbo19.util.ECGalleryTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ECGalleryViewModel_Factory {
  /**
   * The five providers are stored unresolved, and nothing is fetched from them until get runs, so
   * building the factory creates no repository or helper.
   */
  private final Provider<VideoUploadRepository> videoUploadRepositoryProvider;

  private final Provider<GenerateTokenRepository> generateTokenRepositoryProvider;

  private final Provider<VideoDeleteRepository> videoDeleteRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public ECGalleryViewModel_Factory(Provider<VideoUploadRepository> videoUploadRepositoryProvider,
      Provider<GenerateTokenRepository> generateTokenRepositoryProvider,
      Provider<VideoDeleteRepository> videoDeleteRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.videoUploadRepositoryProvider = videoUploadRepositoryProvider;
    this.generateTokenRepositoryProvider = generateTokenRepositoryProvider;
    this.videoDeleteRepositoryProvider = videoDeleteRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  /**
   * Static equivalent of the constructor. Its argument order must match the constructor's, since
   * the values are passed positionally.
   */
  public static ECGalleryViewModel_Factory create(
      Provider<VideoUploadRepository> videoUploadRepositoryProvider,
      Provider<GenerateTokenRepository> generateTokenRepositoryProvider,
      Provider<VideoDeleteRepository> videoDeleteRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new ECGalleryViewModel_Factory(videoUploadRepositoryProvider, generateTokenRepositoryProvider, videoDeleteRepositoryProvider, dispatcherProvider, networkHelperProvider);
  }

  /**
   * Bypasses the providers, so a caller that already holds every dependency can build a view model
   * directly for an explicit tab.
   */
  public static ECGalleryViewModel newInstance(VideoUploadRepository videoUploadRepository,
      GenerateTokenRepository generateTokenRepository,
      VideoDeleteRepository videoDeleteRepository, DispatcherProvider dispatcherProvider,
      NetworkHelper networkHelper, ECGalleryTab tab) {
    return new ECGalleryViewModel(videoUploadRepository, generateTokenRepository, videoDeleteRepository, dispatcherProvider, networkHelper, tab);
  }

  public ECGalleryViewModel get(ECGalleryTab tab) {
    // Every call asks each provider for a value again, so whether two view models share a
    // repository depends on how those providers are scoped. A null tab is passed through
    // unchecked.
    return newInstance(videoUploadRepositoryProvider.get(), generateTokenRepositoryProvider.get(), videoDeleteRepositoryProvider.get(), dispatcherProvider.get(), networkHelperProvider.get(), tab);
  }
}
