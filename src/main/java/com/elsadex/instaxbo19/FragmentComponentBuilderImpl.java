/*
 * Builds a fragment-level component. The three parent components are fixed at construction,
 * fragment() supplies a non-null fragment, and build() checks that the fragment was set before
 * creating a FragmentComponentImpl with the same parents. fragment() must therefore precede
 * build().
 */
package com.elsadex.instaxbo19;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    /**
     * Stays null until fragment() is called; build() fails while it is unset.
     */
    public Fragment fragment;

    public final SingletonComponentImpl singletonC;

    public final ActivityRetainedComponentImpl activityRetainedC;

    public final ActivityComponentImpl activityC;

    /**
     * The trailing int is never read.
     */
    public FragmentComponentBuilderImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedC, ActivityComponentImpl activityC, int i) {
      this(singletonC, activityRetainedC, activityC);
    }

    private FragmentComponentBuilderImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedC, ActivityComponentImpl activityC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public InstaxApplication_HiltComponents.FragmentC build() {
      // Throws if fragment() was never called. The fragment is passed on, but
      // FragmentComponentImpl only hands it to initialize, which ignores it.
      Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
      return new FragmentComponentImpl(singletonC, activityRetainedC, activityC, fragment, 0);
    }
}
