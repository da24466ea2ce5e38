package com.elsadex.instaxbo19;

import android.app.Service;

/**
 * Keeps no state: the constructor takes its parent and the Service but stores neither.
 */
public final class ServiceComponentImpl extends InstaxApplication_HiltComponents.ServiceC {
  // Entry point used by sibling components; the int argument is ignored.
  public ServiceComponentImpl(SingletonComponentImpl singletonComponent, Service serviceParam, int ignored) {
    this(singletonComponent, serviceParam);
  }

  private ServiceComponentImpl(SingletonComponentImpl singletonComponent, Service serviceParam) {
  }
}
