/*
 * Builds the retained-activity component. savedStateHandleHolder() must receive a non-null holder
 * before build(), which checks that the holder was set and then creates an
 * ActivityRetainedComponentImpl bound to the singleton component fixed at construction.
 */
package com.elsadex.instaxbo19;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    /**
     * Stays null until savedStateHandleHolder() is called; build() fails while it is unset.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public final SingletonComponentImpl singletonC;

    /**
     * The trailing int is never read.
     */
    public ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonC, int i) {
      this(singletonC);
    }

    private ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public InstaxApplication_HiltComponents.ActivityRetainedC build() {
      // Throws if no holder was supplied. The holder is passed on, but
      // ActivityRetainedComponentImpl does not store it.
      Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(singletonC, savedStateHandleHolder, 0);
    }
}
