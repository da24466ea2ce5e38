/*
 * Declares the data-binding base for custom_live_view_switch_view, with public final fields for a
 * Guideline, the buttonSwitch LinearLayout, the buttonToggle view, the on and off TextViews and
 * the toggleTrack ConstraintLayout. Unlike the view-binding classes, it is abstract, and its
 * inflate and bind factories delegate to ViewDataBinding, which supplies the concrete subclass for
 * the layout. The default binding component from DataBindingUtil is used unless a caller passes
 * one. The constructor only forwards the component, root and local field count to ViewDataBinding
 * and stores the views.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;

public abstract class CustomLiveViewSwitchViewBinding extends ViewDataBinding {
  @NonNull
  public final Guideline OffStartLine;

  @NonNull
  public final LinearLayout buttonSwitch;

  @NonNull
  public final View buttonToggle;

  @NonNull
  public final TextView textOff;

  @NonNull
  public final TextView textOn;

  @NonNull
  public final ConstraintLayout toggleTrack;

  public CustomLiveViewSwitchViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline OffStartLine, LinearLayout buttonSwitch,
      View buttonToggle, TextView textOff, TextView textOn, ConstraintLayout toggleTrack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.OffStartLine = OffStartLine;
    this.buttonSwitch = buttonSwitch;
    this.buttonToggle = buttonToggle;
    this.textOff = textOff;
    this.textOn = textOn;
    this.toggleTrack = toggleTrack;
  }

  @NonNull
  public static CustomLiveViewSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomLiveViewSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Routes through the four-argument overload so that every inflate path ends in inflateInternal
    // with an explicit component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomLiveViewSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout id and resolves the binding for it; with attachToParent
    // true, the view is added to parent.
    return ViewDataBinding.<CustomLiveViewSwitchViewBinding>inflateInternal(inflater, R.layout.custom_live_view_switch_view, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static CustomLiveViewSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomLiveViewSwitchViewBinding>inflateInternal(inflater, R.layout.custom_live_view_switch_view, null, false, component);
  }

  public static CustomLiveViewSwitchViewBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomLiveViewSwitchViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind overload takes the component first and maps the view to a
    // binding for the given layout id; the result is cast to this type.
    return (CustomLiveViewSwitchViewBinding)bind(component, view, R.layout.custom_live_view_switch_view);
  }
}
