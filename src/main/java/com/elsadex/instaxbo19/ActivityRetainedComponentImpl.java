/*
 * Holds the state that lives across one activity's recreations: a memoized provider of the
 * ActivityRetainedLifecycle and a factory for activity-component builders. The lifecycle object is
 * created on the first getActivityRetainedLifecycle call and reused afterwards. Every builder
 * returned is tied to this same instance and to its singleton component.
 */
package com.elsadex.instaxbo19;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends InstaxApplication_HiltComponents.ActivityRetainedC {
    /**
     * Raw provider that is assigned once in initialize and wrapped so it yields a single shared
     * value.
     */
    public Provider activityRetainedLifecycleProvider;

    public final ActivityRetainedComponentImpl activityRetainedComponent = this;

    public final SingletonComponentImpl singletonC;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonC,
        SavedStateHandleHolder savedStateHandleHolderParam, int i) {
      this(singletonC, savedStateHandleHolderParam);
    }

    private ActivityRetainedComponentImpl(SingletonComponentImpl singletonC,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonC = singletonC;

      // Runs after singletonC is assigned, because the provider created here captures it.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the first result under a lock, so every call returns the same
      // lifecycle. ComponentConstants.index is 0, the only index that
      // ActivityRetainedLifecycleProvider accepts. The holder parameter is unused.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider(singletonC, activityRetainedComponent, ComponentConstants.index));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl(singletonC, activityRetainedComponent, 0);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast is needed because the provider field is a raw type.
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }
}
