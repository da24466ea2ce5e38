/*
 * Supplies the NetworkHelper by passing a Context, resolved from its provider, to
 * NetworkModule.INSTANCE. The qualifier in the annotation is Hilt's ApplicationContext, so the
 * Context handed in is the application one rather than an activity's.
 */
package com.elsadex.instaxbo19.evocinema.di.module;

import android.content.Context;

import com.elsadex.instaxbo19.evocinema.utility.network.NetworkHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideNetworkHelperFactory implements Factory<NetworkHelper> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideNetworkHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkHelper get() {
    // The Context is fetched on each get, not at construction, so creating this factory does not
    // need the context to exist yet.
    return provideNetworkHelper(contextProvider.get());
  }

  public static NetworkModule_ProvideNetworkHelperFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideNetworkHelperFactory(contextProvider);
  }

  public static NetworkHelper provideNetworkHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkHelper(context));
  }
}
