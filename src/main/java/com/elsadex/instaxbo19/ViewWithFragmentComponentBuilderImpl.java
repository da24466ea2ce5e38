/*
 * Builds the component for a view inside a fragment. The singleton, retained, activity and
 * fragment components are fixed in the constructor, and the View is supplied later through view().
 * build() checks that view() ran, then creates a new ViewWithFragmentComponentImpl from the
 * parents and the View. One builder can therefore produce several components, each using the View
 * most recently set.
 */
package com.elsadex.instaxbo19;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final ActivityComponentImpl activityComponent;

  public final FragmentComponentImpl fragmentComponent;

  public View view;

  // Entry point used by sibling components; the int argument is ignored.
  public ViewWithFragmentComponentBuilderImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
      FragmentComponentImpl fragmentComponent, int ignored) {
    this(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent);
  }

  private ViewWithFragmentComponentBuilderImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
      FragmentComponentImpl fragmentComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
    this.fragmentComponent = fragmentComponent;
  }

  @Override
  public ViewWithFragmentComponentBuilderImpl view(View view) {
    // Rejects null at once, so build() can only find null when view() was never called.
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public InstaxApplication_HiltComponents.ViewWithFragmentC build() {
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewWithFragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, view, 0);
  }
}
