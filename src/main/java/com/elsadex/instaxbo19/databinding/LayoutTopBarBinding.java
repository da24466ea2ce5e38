/*
 * Holds typed references to the top bar layout's views (one start icon, three end icons, a title
 * text and the ConstraintLayout background) and offers static factories that either inflate that
 * layout or bind a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads hand
 * R.layout.layout_top_bar to the ViewDataBinding helpers.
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

import com.elsadex.instaxbo19.R;

/**
 * Abstract: its view fields are filled only through the constructor, which LayoutTopBarBindingImpl
 * calls with the views it found by id.
 */
public abstract class LayoutTopBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopBarEnd1;

  @NonNull
  public final ImageView ivTopBarEnd2;

  @NonNull
  public final ImageView ivTopBarEnd3;

  @NonNull
  public final ImageView ivTopBarStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewBg;

  /**
   * _localFieldCount goes straight to ViewDataBinding; each view argument must belong to the
   * layout_top_bar hierarchy that _root heads.
   */
  public LayoutTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopBarEnd1, ImageView ivTopBarEnd2, ImageView ivTopBarEnd3,
      ImageView ivTopBarStart, TextView tvTitle, ConstraintLayout viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBarEnd1 = ivTopBarEnd1;
    this.ivTopBarEnd2 = ivTopBarEnd2;
    this.ivTopBarEnd3 = ivTopBarEnd3;
    this.ivTopBarStart = ivTopBarStart;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater: with attachToRoot false, the inflated view
    // gets root's layout params but is not added to it.
    return ViewDataBinding.<LayoutTopBarBinding>inflateInternal(inflater, R.layout.layout_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the root's layout params are not resolved against a parent and the
    // view stays detached.
    return ViewDataBinding.<LayoutTopBarBinding>inflateInternal(inflater, R.layout.layout_top_bar, null, false, component);
  }

  public static LayoutTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs view to be the root of a layout_top_bar hierarchy, because the binding is
    // chosen by that layout id.
    return (LayoutTopBarBinding)bind(component, view, R.layout.layout_top_bar);
  }
}
