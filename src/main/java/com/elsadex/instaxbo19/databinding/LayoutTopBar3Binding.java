/*
 * Declares typed fields for a top bar with start and end icons, an end label and a
 * ConstraintLayout background, built on ViewDataBinding. The static helpers pass a layout resource
 * ID to the runtime's bind or inflateInternal and cast the binding that comes back.
 * LayoutTopBar3BindingImpl provides the concrete views. Calls without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutTopBar3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopBarEnd;

  @NonNull
  public final ImageView ivTopBarStart;

  @NonNull
  public final TextView tvTopBarEnd;

  @NonNull
  public final ConstraintLayout viewBg;

  /**
   * Only stores the views handed in; LayoutTopBar3BindingImpl resolves them and passes 0 for
   * _localFieldCount.
   */
  public LayoutTopBar3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopBarEnd, ImageView ivTopBarStart, TextView tvTopBarEnd,
      ConstraintLayout viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBarEnd = ivTopBarEnd;
    this.ivTopBarStart = ivTopBarStart;
    this.tvTopBarEnd = tvTopBarEnd;
    this.viewBg = viewBg;
  }

  public static LayoutTopBar3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTopBar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopBar3Binding bind(@NonNull View view, @Nullable Object component) {
    // Casting succeeds only when the view belongs to the layout with this resource ID, so the
    // runtime returns this binding type.
    return (LayoutTopBar3Binding)bind(component, view, 2131624170);
  }

  @Deprecated
  @NonNull
  public static LayoutTopBar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root, if given, affects only layout parameters and the tree
    // stays detached.
    return (LayoutTopBar3Binding)inflateInternal(inflater, 2131624170, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopBar3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopBar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached with no parent; the caller places getRoot() itself.
    return (LayoutTopBar3Binding)inflateInternal(inflater, 2131624170, null, false, component);
  }
}
