/*
 * Builds an activity-level component. The singleton and retained components are fixed at
 * construction, activity() stores the activity, and build() checks that it was set before creating
 * an ActivityComponentImpl that shares those two parents. Because the builder keeps mutable state,
 * activity() must be called before build().
 */
package com.elsadex.instaxbo19;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    /**
     * Stays null until activity() is called, and build() refuses to proceed while it is still
     * null.
     */
    public Activity activity;

    public final SingletonComponentImpl singletonC;

    public final ActivityRetainedComponentImpl activityRetainedC;

    /**
     * The trailing int is never read; this constructor only forwards to the private one.
     */
    public ActivityComponentBuilderImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedC, int i) {
      this(singletonC, activityRetainedC);
    }

    private ActivityComponentBuilderImpl(SingletonComponentImpl singletonC, ActivityRetainedComponentImpl activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      // Null is rejected here, when the value is set, rather than later inside build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public InstaxApplication_HiltComponents.ActivityC build() {
      // Throws if activity() was never called, naming Activity as the missing requirement.
      Preconditions.checkBuilderRequirement(this.activity, Activity.class);
      return new ActivityComponentImpl(singletonC, activityRetainedC, activity, 0);
    }
}
