/*
 * Declares typed view fields for a top bar on top of the data-binding runtime: start and end
 * icons, a title, an end label, a ConstraintLayout background and an end view. Instances come from
 * the static bind and inflate helpers, which pass a layout resource ID to ViewDataBinding's bind
 * or inflateInternal and cast the result. LayoutTopBar2BindingImpl supplies the views. Overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent().
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTopBar2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopBarEnd;

  @NonNull
  public final ImageView ivTopBarStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopBarEnd;

  @NonNull
  public final ConstraintLayout viewBg;

  @NonNull
  public final View viewEnd;

  /**
   * Stores views the caller has already located. LayoutTopBar2BindingImpl passes them from its
   * mapped bindings array and uses 0 for _localFieldCount.
   */
  public LayoutTopBar2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopBarEnd, ImageView ivTopBarStart, TextView tvTitle, TextView tvTopBarEnd,
      ConstraintLayout viewBg, View viewEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBarEnd = ivTopBarEnd;
    this.ivTopBarStart = ivTopBarStart;
    this.tvTitle = tvTitle;
    this.tvTopBarEnd = tvTopBarEnd;
    this.viewBg = viewBg;
    this.viewEnd = viewEnd;
  }

  public static LayoutTopBar2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTopBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopBar2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the layout with this resource ID for the runtime to produce a
    // binding of this type to cast.
    return (LayoutTopBar2Binding)bind(component, view, 2131624169);
  }

  @Deprecated
  @NonNull
  public static LayoutTopBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, inflation itself attaches the tree to root. Otherwise root only
    // informs layout parameters, if non-null.
    return (LayoutTopBar2Binding)inflateInternal(inflater, 2131624169, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopBar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return (LayoutTopBar2Binding)inflateInternal(inflater, 2131624169, null, false, component);
  }
}
