/*
 * Declares the typed view holder for the instax_mini_card_lite_layout layout: fifteen final view
 * fields plus static factories that either inflate that layout or attach to a view tree that
 * already exists. Each overload that takes no component argument fetches DataBindingUtil's default
 * component and passes it on. Every inflate path therefore ends in
 * ViewDataBinding.inflateInternal, and every bind path ends in the inherited bind lookup; both
 * build the concrete binding for this layout id. The class is abstract, and its constructor only
 * stores the views its subclass hands it. Binding state such as dirty tracking lives in the
 * subclass.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.elsadex.instaxbo19.R;

public abstract class InstaxMiniCardLiteLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardBgView;

  @NonNull
  public final Guideline guidelineInnerBottom;

  @NonNull
  public final Guideline guidelineInnerLeft;

  @NonNull
  public final Guideline guidelineInnerRight;

  @NonNull
  public final Guideline guidelineInnerTop;

  @NonNull
  public final Guideline guidelineViginatingBottom;

  @NonNull
  public final Guideline guidelineViginatingLeft;

  @NonNull
  public final Guideline guidelineViginatingRight;

  @NonNull
  public final Guideline guidelineViginatingTop;

  @NonNull
  public final ImageView ivBroken;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivInner;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final View viewBgColor;

  @NonNull
  public final RelativeLayout viewImageMagnifier;

  /**
   * Callers pass views already found in the inflated tree, and each one is stored as given. A
   * subclass must therefore pass them in exactly this parameter order, or fields such as the four
   * inner and four viginating guidelines end up holding each other's views. _localFieldCount goes
   * straight to ViewDataBinding, which sizes its observer bookkeeping from it.
   */
  public InstaxMiniCardLiteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardBgView, Guideline guidelineInnerBottom, Guideline guidelineInnerLeft,
      Guideline guidelineInnerRight, Guideline guidelineInnerTop, Guideline guidelineViginatingBottom,
      Guideline guidelineViginatingLeft, Guideline guidelineViginatingRight,
      Guideline guidelineViginatingTop, ImageView ivBroken, ImageView ivCard, ImageView ivInner,
      PlayerView videoView, View viewBgColor, RelativeLayout viewImageMagnifier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBgView = cardBgView;
    this.guidelineInnerBottom = guidelineInnerBottom;
    this.guidelineInnerLeft = guidelineInnerLeft;
    this.guidelineInnerRight = guidelineInnerRight;
    this.guidelineInnerTop = guidelineInnerTop;
    this.guidelineViginatingBottom = guidelineViginatingBottom;
    this.guidelineViginatingLeft = guidelineViginatingLeft;
    this.guidelineViginatingRight = guidelineViginatingRight;
    this.guidelineViginatingTop = guidelineViginatingTop;
    this.ivBroken = ivBroken;
    this.ivCard = ivCard;
    this.ivInner = ivInner;
    this.videoView = videoView;
    this.viewBgColor = viewBgColor;
    this.viewImageMagnifier = viewImageMagnifier;
  }

  @NonNull
  public static InstaxMiniCardLiteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload further down, which inflates with a null parent and
    // attachToRoot false, so the root comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InstaxMiniCardLiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root argument must be non-null. With false, root is still used by
    // the inflater to build layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InstaxMiniCardLiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding the data-binding runtime built for that tree.
    // The explicit type argument lets the result come back without a cast.
    return ViewDataBinding.<InstaxMiniCardLiteLayoutBinding>inflateInternal(inflater, R.layout.instax_mini_card_lite_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InstaxMiniCardLiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InstaxMiniCardLiteLayoutBinding>inflateInternal(inflater, R.layout.instax_mini_card_lite_layout, null, false, component);
  }

  public static InstaxMiniCardLiteLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstaxMiniCardLiteLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Nothing is inflated here: the given view must already be the root of an
    // instax_mini_card_lite_layout tree. The cast throws ClassCastException if the returned
    // binding is of another type.
    return (InstaxMiniCardLiteLayoutBinding)bind(component, view, R.layout.instax_mini_card_lite_layout);
  }
}
