/*
 * Supplies the DispatcherProvider for injection by calling provideDispatcher on a held
 * ApplicationModule instance. The factory keeps no cached value: each get calls the module again,
 * so the singleton scope recorded in the annotations is applied only by whatever wraps this
 * factory.
 */
package com.elsadex.instaxbo19.evocinema.di.module;

import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideDispatcherFactory implements Factory<DispatcherProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDispatcherFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    return provideDispatcher(module);
  }

  public static ApplicationModule_ProvideDispatcherFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDispatcherFactory(module);
  }

  public static DispatcherProvider provideDispatcher(ApplicationModule instance) {
    // A null from the module method becomes a NullPointerException here instead of reaching
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcher());
  }
}
