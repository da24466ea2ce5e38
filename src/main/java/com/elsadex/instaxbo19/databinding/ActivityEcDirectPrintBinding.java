/*
 * Declares the typed handle for the direct-print screen layout. Public final fields hold the
 * layout's views and the included top bar's own binding. Static factories produce an instance from
 * an existing view tree or from a fresh inflation. Every factory ends in the library's bind or
 * inflateInternal with R.layout.activity_ec_direct_print and casts the result, because the library
 * picks the concrete subclass from that layout id. The short forms fill in
 * DataBindingUtil.getDefaultComponent() for the component argument.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.card.InstaxMiniCardViewCinema;

public abstract class ActivityEcDirectPrintBinding
    extends ViewDataBinding {
  @NonNull
  public final FrameLayout editFilterFragmentContainer;

  @NonNull
  public final Guideline horizontalGuideLine;

  @NonNull
  public final InstaxMiniCardViewCinema instaxCardView;

  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  @NonNull
  public final Guideline topVerticalGuideLineEnd;

  @NonNull
  public final Guideline topVerticalGuideLineStart;

  @NonNull
  public final TextView tvChangeFrame;

  @NonNull
  public final View viewContainer;

  /**
   * Only stores views that a subclass has already located. _localFieldCount goes to the base class
   * so it can size its table of observed fields.
   */
  public ActivityEcDirectPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout editFilterFragmentContainer, Guideline horizontalGuideLine,
      InstaxMiniCardViewCinema instaxCardView, LayoutTopBarBinding layoutTopBar,
      Guideline topVerticalGuideLineEnd, Guideline topVerticalGuideLineStart, TextView tvChangeFrame,
      View viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editFilterFragmentContainer = editFilterFragmentContainer;
    this.horizontalGuideLine = horizontalGuideLine;
    this.instaxCardView = instaxCardView;
    this.layoutTopBar = layoutTopBar;
    this.topVerticalGuideLineEnd = topVerticalGuideLineEnd;
    this.topVerticalGuideLineStart = topVerticalGuideLineStart;
    this.tvChangeFrame = tvChangeFrame;
    this.viewContainer = viewContainer;
  }

  /**
   * Uses the default component registered with DataBindingUtil, which is null if none was set.
   */
  public static ActivityEcDirectPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEcDirectPrintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is correct only for a view tree inflated from activity_ec_direct_print.
    return (ActivityEcDirectPrintBinding)bind(component, view, R.layout.activity_ec_direct_print);
  }

  @NonNull
  public static ActivityEcDirectPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEcDirectPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the library adds the inflated tree to root. When it is false, root
    // only supplies layout parameters.
    return (ActivityEcDirectPrintBinding)inflateInternal(inflater, R.layout.activity_ec_direct_print, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEcDirectPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEcDirectPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the tree comes back detached and without parent layout
    // parameters.
    return (ActivityEcDirectPrintBinding)inflateInternal(inflater, R.layout.activity_ec_direct_print, null, false, component);
  }
}
