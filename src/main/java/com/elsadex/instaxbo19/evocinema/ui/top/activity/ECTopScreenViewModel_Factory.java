/*
 * Builds ECTopScreenViewModel instances for Dagger from three providers: a token repository, a
 * dispatcher provider and a network helper. The providers are stored at construction and are only
 * queried in get, so each get call resolves the dependencies and constructs a new view model.
 * newInstance is the static path that takes dependencies that are already resolved.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity;

import com.elsadex.instaxbo19.evocinema.dataprovider.repository.GenerateTokenRepository;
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
public final class ECTopScreenViewModel_Factory implements Factory<ECTopScreenViewModel> {
  private final Provider<GenerateTokenRepository> generateTokenRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public ECTopScreenViewModel_Factory(
      Provider<GenerateTokenRepository> generateTokenRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.generateTokenRepositoryProvider = generateTokenRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  /**
   * Resolves each provider in constructor parameter order and passes the results to newInstance.
   * Whether a provider returns a shared object or a new one depends on its binding, not on this
   * class.
   */
  @Override
  public ECTopScreenViewModel get() {
    return newInstance(generateTokenRepositoryProvider.get(), dispatcherProvider.get(), networkHelperProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving them; nothing is created until
   * get is called.
   */
  public static ECTopScreenViewModel_Factory create(
      Provider<GenerateTokenRepository> generateTokenRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new ECTopScreenViewModel_Factory(generateTokenRepositoryProvider, dispatcherProvider, networkHelperProvider);
  }

  public static ECTopScreenViewModel newInstance(GenerateTokenRepository generateTokenRepository,
      DispatcherProvider dispatcherProvider, NetworkHelper networkHelper) {
    return new ECTopScreenViewModel(generateTokenRepository, dispatcherProvider, networkHelper);
  }
}
