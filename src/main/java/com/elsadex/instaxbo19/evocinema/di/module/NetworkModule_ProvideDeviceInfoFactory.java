/*
 * Supplies the String qualified as DeviceInfo from NetworkModule.INSTANCE. The binding is marked
 * singleton-scoped, yet this factory calls the module method on every get, so any caching is left
 * to the code that wraps it.
 */
package com.elsadex.instaxbo19.evocinema.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.elsadex.instaxbo19.evocinema.di.DeviceInfo")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideDeviceInfoFactory implements Factory<String> {
  @Override
  public String get() {
    return provideDeviceInfo();
  }

  public static NetworkModule_ProvideDeviceInfoFactory create() {
    return new NetworkModule_ProvideDeviceInfoFactory();
  }

  public static String provideDeviceInfo() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDeviceInfo());
  }
}
