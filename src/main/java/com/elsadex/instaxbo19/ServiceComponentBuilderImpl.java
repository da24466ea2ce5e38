/*
 * Collects the Service that a service-scoped component needs, then builds that component. The
 * singleton component is fixed at construction and passed on unchanged. A caller must pass a
 * non-null Service to service() before build(), or build() fails its requirement check.
 */
package com.elsadex.instaxbo19;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public Service service;

  // Entry point used by sibling components; the int argument is ignored.
  public ServiceComponentBuilderImpl(SingletonComponentImpl singletonComponent, int ignored) {
    this(singletonComponent);
  }

  private ServiceComponentBuilderImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ServiceComponentBuilderImpl service(Service service) {
    // Null is rejected here at once, so build() finds null only when service() was never called.
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public InstaxApplication_HiltComponents.ServiceC build() {
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new ServiceComponentImpl(singletonComponent, service, 0);
  }
}
