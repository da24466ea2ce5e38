/*
 * Builds the view-scoped component. The singleton, retained and activity components come from the
 * constructor, and the View must be set through view() before build(). build() fails its
 * requirement check while the View is still null. Each build() passes the same parents and the
 * current View to a new ViewComponentImpl.
 */
package com.elsadex.instaxbo19;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final ActivityComponentImpl activityComponent;

  public View view;

  // Entry point used by sibling components; the int argument is ignored.
  public ViewComponentBuilderImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
      int ignored) {
    this(singletonComponent, activityRetainedComponent, activityComponent);
  }

  private ViewComponentBuilderImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public ViewComponentBuilderImpl view(View view) {
    // Null is rejected here, so build() finds null only when view() was never called.
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public InstaxApplication_HiltComponents.ViewC build() {
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, view, 0);
  }
}
