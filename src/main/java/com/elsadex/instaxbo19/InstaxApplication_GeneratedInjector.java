/*
 * Declares the method through which the singleton component injects an InstaxApplication.
 * Hilt_InstaxApplication casts its component to this interface and calls it once from
 * hiltInternalInject.
 */
package com.elsadex.instaxbo19;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InstaxApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface InstaxApplication_GeneratedInjector {
  void injectInstaxApplication(InstaxApplication instaxApplication);
}
