/*
 * Entry point, installed in the activity component, that Hilt_ECTopScreenActivity casts its
 * component to so it can inject an ECTopScreenActivity's members.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ECTopScreenActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface ECTopScreenActivity_GeneratedInjector {
    void injectECTopScreenActivity(ECTopScreenActivity ecTopScreenActivity);
}
