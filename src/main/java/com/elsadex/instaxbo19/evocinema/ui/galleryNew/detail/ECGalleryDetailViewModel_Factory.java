/*
 * Builds ECGalleryDetailViewModel instances for Dagger. The four providers are captured once at
 * construction. Each get() call then pulls a value from every provider in a fixed order and passes
 * them to the view model constructor through newInstance. Callers that already hold the
 * dependencies can call newInstance directly and skip the providers.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail;

import com.elsadex.instaxbo19.evocinema.dataprovider.repository.GenerateTokenRepository;
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.VideoDeleteRepository;
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider;
import com.elsadex.instaxbo19.evocinema.utility.network.NetworkHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory class for ECGalleryDetailViewModel
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ECGalleryDetailViewModel_Factory implements Factory<ECGalleryDetailViewModel> {
  /**
   * Providers are stored instead of values, so each get() resolves its dependencies when it is
   * called and follows whatever scoping the providers apply.
   */
  private final Provider<VideoDeleteRepository> videoDeleteRepositoryProvider;
  private final Provider<DispatcherProvider> dispatcherProvider;
  private final Provider<GenerateTokenRepository> generateTokenRepositoryProvider;
  private final Provider<NetworkHelper> networkHelperProvider;

  public ECGalleryDetailViewModel_Factory(
      Provider<VideoDeleteRepository> videoDeleteRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<GenerateTokenRepository> generateTokenRepositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.videoDeleteRepositoryProvider = videoDeleteRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.generateTokenRepositoryProvider = generateTokenRepositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public ECGalleryDetailViewModel get() {
    // The argument order must match the view model constructor: delete repository, dispatcher,
    // token repository, then network helper.
    return newInstance(videoDeleteRepositoryProvider.get(), dispatcherProvider.get(), generateTokenRepositoryProvider.get(), networkHelperProvider.get());
  }

  public static ECGalleryDetailViewModel_Factory create(
      Provider<VideoDeleteRepository> videoDeleteRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<GenerateTokenRepository> generateTokenRepositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    // Returns a new factory on every call; nothing is cached here.
    return new ECGalleryDetailViewModel_Factory(videoDeleteRepositoryProvider, dispatcherProvider, generateTokenRepositoryProvider, networkHelperProvider);
  }

  public static ECGalleryDetailViewModel newInstance(VideoDeleteRepository videoDeleteRepository,
      DispatcherProvider dispatcher, GenerateTokenRepository generateTokenRepository,
      NetworkHelper networkHelper) {
    // Static path that bypasses the providers and is usable when all four dependencies are already
    // resolved.
    return new ECGalleryDetailViewModel(videoDeleteRepository, dispatcher, generateTokenRepository, networkHelper);
  }
}
