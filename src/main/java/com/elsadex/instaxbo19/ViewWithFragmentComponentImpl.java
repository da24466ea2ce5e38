/*
 * Provides a stateless component for a view inside a fragment. The private constructor receives
 * the four parent components and the View but stores none of them, so the component offers no
 * bindings of its own. The public constructor only forwards to it.
 */
package com.elsadex.instaxbo19;

import android.view.View;

public final class ViewWithFragmentComponentImpl extends InstaxApplication_HiltComponents.ViewWithFragmentC {
  // Entry point used by sibling components; the int argument is ignored.
  public ViewWithFragmentComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
      FragmentComponentImpl fragmentComponent, View viewParam, int ignored) {
    this(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, viewParam);
  }

  private ViewWithFragmentComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
      FragmentComponentImpl fragmentComponent, View viewParam) {
  }
}
