/*
 * Base application class that builds the Dagger singleton component on demand and injects the
 * application once. The ComponentSupplier builds the component with this application as its
 * context, and ApplicationComponentManager calls that supplier when the component is first
 * requested. onCreate injects before running the superclass logic.
 */
package com.elsadex.instaxbo19;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InstaxApplication extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerInstaxApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_InstaxApplication.this))
          .build();
    }
  });

  /**
   * Set before injecting, so repeated calls to hiltInternalInject inject only once.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before the Application's own onCreate logic.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((InstaxApplication_GeneratedInjector) generatedComponent()).injectInstaxApplication(UnsafeCasts.<InstaxApplication>unsafeCast(this));
    }
  }
}
