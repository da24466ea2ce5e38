/*
 * Provides a view-scoped component that holds nothing: its private constructor receives the parent
 * components and the View but stores none of them, so it offers no bindings of its own.
 */
package com.elsadex.instaxbo19;

import android.view.View;

public final class ViewComponentImpl extends InstaxApplication_HiltComponents.ViewC {
  // Entry point used by sibling components; the int argument is ignored.
  public ViewComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
      View viewParam, int ignored) {
    this(singletonComponent, activityRetainedComponent, activityComponent, viewParam);
  }

  private ViewComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
      View viewParam) {
  }
}
