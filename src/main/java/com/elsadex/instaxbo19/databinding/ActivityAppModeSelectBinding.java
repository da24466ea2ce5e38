/*
 * Binds the views of the app-mode selection layout, R.layout.activity_app_mode_select, to typed
 * fields: two action buttons, two selectable ConstraintLayout areas that each hold an image and a
 * check image, two text views and the parent layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Both bind overloads end in
 * ViewDataBinding.bind with the same id, so the instance returned comes from the library's lookup
 * for that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsadex.instaxbo19.R;

/**
 * Abstract, so instances come from the static factories; each field is final and set once in the
 * constructor, so it points at the same view for the life of the binding.
 */
public abstract class ActivityAppModeSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAppModeSelectionCancel;

  @NonNull
  public final Button btnAppModeSelectionConfirm;

  @NonNull
  public final ConstraintLayout clEvoCinemaSelection;

  @NonNull
  public final ConstraintLayout clMiniEvoSelection;

  @NonNull
  public final ImageView ivEvoCinema;

  @NonNull
  public final ImageView ivEvoCinemaCheck;

  @NonNull
  public final ImageView ivMiniEvo;

  @NonNull
  public final ImageView ivMiniEvoCheck;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView tvSelectCamera;

  @NonNull
  public final TextView tvSelectCameraHeading;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields. A subclass
   * must supply the views in exactly this parameter order, so reordering the parameters means
   * reordering every caller.
   */
  public ActivityAppModeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAppModeSelectionCancel, Button btnAppModeSelectionConfirm,
      ConstraintLayout clEvoCinemaSelection, ConstraintLayout clMiniEvoSelection,
      ImageView ivEvoCinema, ImageView ivEvoCinemaCheck, ImageView ivMiniEvo,
      ImageView ivMiniEvoCheck, ConstraintLayout parentView, TextView tvSelectCamera,
      TextView tvSelectCameraHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAppModeSelectionCancel = btnAppModeSelectionCancel;
    this.btnAppModeSelectionConfirm = btnAppModeSelectionConfirm;
    this.clEvoCinemaSelection = clEvoCinemaSelection;
    this.clMiniEvoSelection = clMiniEvoSelection;
    this.ivEvoCinema = ivEvoCinema;
    this.ivEvoCinemaCheck = ivEvoCinemaCheck;
    this.ivMiniEvo = ivMiniEvo;
    this.ivMiniEvoCheck = ivMiniEvoCheck;
    this.parentView = parentView;
    this.tvSelectCamera = tvSelectCamera;
    this.tvSelectCameraHeading = tvSelectCameraHeading;
  }

  @NonNull
  public static ActivityAppModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated three-argument overload funnels here with the default component.
    return ViewDataBinding.<ActivityAppModeSelectBinding>inflateInternal(inflater, R.layout.activity_app_mode_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAppModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppModeSelectBinding>inflateInternal(inflater, R.layout.activity_app_mode_select, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_app_mode_select layout, because the binding
   * is looked up by that layout id.
   */
  public static ActivityAppModeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppModeSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding; the cast narrows it to this type.
    return (ActivityAppModeSelectBinding)bind(component, view, R.layout.activity_app_mode_select);
  }
}
