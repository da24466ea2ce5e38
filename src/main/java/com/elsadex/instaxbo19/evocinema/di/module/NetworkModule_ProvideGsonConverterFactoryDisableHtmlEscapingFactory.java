/*
 * Supplies the GsonConverterFactory qualified as GsonConvertorDisabledHtmlEscaping by calling
 * NetworkModule.INSTANCE, with no inputs. The auth and API-key backup service factories in this
 * package list this same qualifier in their metadata.
 */
package com.elsadex.instaxbo19.evocinema.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.elsadex.instaxbo19.evocinema.di.GsonConvertorDisabledHtmlEscaping")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideGsonConverterFactoryDisableHtmlEscapingFactory implements Factory<GsonConverterFactory> {
  @Override
  public GsonConverterFactory get() {
    return provideGsonConverterFactoryDisableHtmlEscaping();
  }

  public static NetworkModule_ProvideGsonConverterFactoryDisableHtmlEscapingFactory create() {
    return new NetworkModule_ProvideGsonConverterFactoryDisableHtmlEscapingFactory();
  }

  // Each call asks the module again; a null result becomes a NullPointerException.
  public static GsonConverterFactory provideGsonConverterFactoryDisableHtmlEscaping() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGsonConverterFactoryDisableHtmlEscaping());
  }
}
