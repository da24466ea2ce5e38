/*
 * Supplies the ActivityRetainedLifecycle by index, delegating creation to the lifecycle-module
 * factory from Hilt. Only index 0 is handled, and the component arguments are not kept.
 */
package com.elsadex.instaxbo19;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider {
    public final int index;

    public ActivityRetainedLifecycleProvider(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedC, int index) {
      this.index = index;
    }

    @Override
    public Object get() {
      switch (index) {
        case 0: // dagger.hilt.android.ActivityRetainedLifecycle
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

        // Any other index means the provider was wired with the wrong constant; the AssertionError
        // carries that index.
        default: throw new AssertionError(index);
      }
    }
}
