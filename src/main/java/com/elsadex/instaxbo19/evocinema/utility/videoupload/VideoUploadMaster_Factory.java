/*
 * Dagger factory that builds a VideoUploadMaster from five providers. The static create method
 * wraps the providers in a factory. Each call to get reads one value from every provider and
 * passes them to newInstance, which calls the VideoUploadMaster constructor. The factory caches
 * nothing, so whether repeated get calls share objects depends only on how the providers are
 * scoped.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload;

import android.content.Context;

import com.elsadex.instaxbo19.evocinema.dataprovider.repository.GenerateTokenRepository;
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.VideoUploadRepository;
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider;
import com.elsadex.instaxbo19.evocinema.utility.network.NetworkHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata marks the Context dependency as Hilt's application context, so the graph
 * fills contextProvider with that binding.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class VideoUploadMaster_Factory
  implements Factory<VideoUploadMaster>
{
  private final Provider<Context> contextProvider;
  private final Provider<GenerateTokenRepository> generateTokenRepositoryProvider;
  private final Provider<VideoUploadRepository> videoUploadRepositoryProvider;
  private final Provider<DispatcherProvider> dispatcherProvider;
  private final Provider<NetworkHelper> networkHelperProvider;
  
  // Parameters are ordered context, video upload repository, token repository, dispatcher, network
  // helper. This is the same order newInstance and the VideoUploadMaster constructor use, not the
  // order the fields are declared in.
  public VideoUploadMaster_Factory(Provider<Context> contextProvider, Provider<VideoUploadRepository> videoUploadRepositoryProvider, Provider<GenerateTokenRepository> generateTokenRepositoryProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<NetworkHelper> networkHelperProvider)
  {
    this.contextProvider = contextProvider;
    this.videoUploadRepositoryProvider = videoUploadRepositoryProvider;
    this.generateTokenRepositoryProvider = generateTokenRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.networkHelperProvider = networkHelperProvider;
  }
  
  public static VideoUploadMaster_Factory create(Provider<Context> contextProvider, Provider<VideoUploadRepository> videoUploadRepositoryProvider, Provider<GenerateTokenRepository> generateTokenRepositoryProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<NetworkHelper> networkHelperProvider)
  {
    return new VideoUploadMaster_Factory(contextProvider, videoUploadRepositoryProvider, generateTokenRepositoryProvider, dispatcherProvider, networkHelperProvider);
  }
  
  // Passes the arguments straight through, in the same order, to the VideoUploadMaster
  // constructor. The get method reaches the constructor only through this method.
  public static VideoUploadMaster newInstance(Context context, VideoUploadRepository videoUploadRepository, GenerateTokenRepository generateTokenRepository, DispatcherProvider dispatcherProvider, NetworkHelper networkHelper)
  {
    return new VideoUploadMaster(context, videoUploadRepository, generateTokenRepository, dispatcherProvider, networkHelper);
  }
  
  @Override
  public VideoUploadMaster get()
  {
    // Providers are consulted only here, at each get, never when the factory itself is built.
    return newInstance(contextProvider.get(), videoUploadRepositoryProvider.get(), generateTokenRepositoryProvider.get(), dispatcherProvider.get(), networkHelperProvider.get());
  }
}
