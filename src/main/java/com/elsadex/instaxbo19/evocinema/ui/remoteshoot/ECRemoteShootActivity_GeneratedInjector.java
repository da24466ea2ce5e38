/*
 * Hilt entry point on the activity component; Hilt_ECRemoteShootActivity casts its generated
 * component to this interface and calls the method to inject its own fields.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ECRemoteShootActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface ECRemoteShootActivity_GeneratedInjector {
    void injectECRemoteShootActivity(ECRemoteShootActivity eCRemoteShootActivity);
}
