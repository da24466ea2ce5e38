/*
 * Binds the four required children of the activity_ec_walkthrough_screen layout, a next button, a
 * skip text, a ViewPager and a dots container, to typed fields. inflate builds the tree and passes
 * it to bind, which looks up each child and constructs the object only when all four are present.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elsadex.instaxbo19.R;

public final class ActivityEcWalkthroughScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ViewPager guidanceViewPager;

  @NonNull
  public final LinearLayout layoutDots;

  private ActivityEcWalkthroughScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull TextView btnSkip, @NonNull ViewPager guidanceViewPager,
      @NonNull LinearLayout layoutDots) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.guidanceViewPager = guidanceViewPager;
    this.layoutDots = layoutDots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcWalkthroughScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root by hand afterwards; a true attachToParent therefore needs
   * a non-null parent.
   */
  @NonNull
  public static ActivityEcWalkthroughScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ec_walkthrough_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn_next, btn_skip, guidance_view_pager and layoutDots in that order; the first one
   * absent ends the search and is the one reported.
   */
  @NonNull
  public static ActivityEcWalkthroughScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.guidance_view_pager;
      ViewPager guidanceViewPager = ViewBindings.findChildViewById(rootView, id);
      if (guidanceViewPager == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws ClassCastException
      // unless the tree's top view is a ConstraintLayout.
      return new ActivityEcWalkthroughScreenBinding((ConstraintLayout) rootView, btnNext, btnSkip,
          guidanceViewPager, layoutDots);
    }
    // Resolves the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
