/*
 * Holds direct references to the views of the activity_ec_top_screen layout and creates bindings
 * for that layout through the data binding library. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout resource, and bind ends in ViewDataBinding.bind.
 * In both cases the library chooses the concrete subclass from the layout ID, so this abstract
 * type only declares the view fields and passes binding state to its parent. Callers that give no
 * binding component get DataBindingUtil.getDefaultComponent().
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.elsadex.instaxbo19.R;

@SuppressWarnings("unchecked")
public abstract class ActivityEcTopScreenBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView GalleryFragmentContainer;

  @NonNull
  public final ConstraintLayout backgroundTransparentOverlay;

  @NonNull
  public final TextView batteryStatus;

  @NonNull
  public final LinearLayout bleConnection;

  @NonNull
  public final ConstraintLayout bottomButtonCollection;

  @NonNull
  public final LinearLayout directPrintBtn;

  @NonNull
  public final TextView filmStatus;

  @NonNull
  public final Guideline guideLineForLogo;

  @NonNull
  public final Guideline horizontalGuideLine2;

  @NonNull
  public final Guideline horizontalGuideLine3;

  @NonNull
  public final Guideline horizontalGuideLineBottom;

  @NonNull
  public final ImageView imgBleConnectionStatus;

  @NonNull
  public final ImageView imgCameraConnectionStatus;

  @NonNull
  public final ImageView imgPhoneConnectionStatus;

  @NonNull
  public final ImageView ivCameraFull;

  /**
   * Typed as a plain View, so callers only get View methods on it.
   */
  @NonNull
  public final View llCameraTouchView;

  /**
   * The layout's root ConstraintLayout; the subclass passes the same object as both the root and
   * this field.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView remoteShootBtn;

  @NonNull
  public final Guideline verticalGuideLine1;

  @NonNull
  public final Guideline verticalGuideLine2;

  /**
   * Subclasses must pass the view arguments in exactly this order. Six are Guidelines and six are
   * ImageViews, so swapping two of the same type still compiles but wires a field to the wrong
   * view.
   */
  public ActivityEcTopScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView GalleryFragmentContainer, ConstraintLayout backgroundTransparentOverlay,
      TextView batteryStatus, LinearLayout bleConnection, ConstraintLayout bottomButtonCollection,
      LinearLayout directPrintBtn, TextView filmStatus, Guideline guideLineForLogo,
      Guideline horizontalGuideLine2, Guideline horizontalGuideLine3,
      Guideline horizontalGuideLineBottom, ImageView imgBleConnectionStatus,
      ImageView imgCameraConnectionStatus, ImageView imgPhoneConnectionStatus,
      ImageView ivCameraFull, View llCameraTouchView, ConstraintLayout main, ImageView menuButton,
      ImageView remoteShootBtn, Guideline verticalGuideLine1, Guideline verticalGuideLine2) {
    // _localFieldCount tells the parent how many observable local fields to track; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.GalleryFragmentContainer = GalleryFragmentContainer;
    this.backgroundTransparentOverlay = backgroundTransparentOverlay;
    this.batteryStatus = batteryStatus;
    this.bleConnection = bleConnection;
    this.bottomButtonCollection = bottomButtonCollection;
    this.directPrintBtn = directPrintBtn;
    this.filmStatus = filmStatus;
    this.guideLineForLogo = guideLineForLogo;
    this.horizontalGuideLine2 = horizontalGuideLine2;
    this.horizontalGuideLine3 = horizontalGuideLine3;
    this.horizontalGuideLineBottom = horizontalGuideLineBottom;
    this.imgBleConnectionStatus = imgBleConnectionStatus;
    this.imgCameraConnectionStatus = imgCameraConnectionStatus;
    this.imgPhoneConnectionStatus = imgPhoneConnectionStatus;
    this.ivCameraFull = ivCameraFull;
    this.llCameraTouchView = llCameraTouchView;
    this.main = main;
    this.menuButton = menuButton;
    this.remoteShootBtn = remoteShootBtn;
    this.verticalGuideLine1 = verticalGuideLine1;
    this.verticalGuideLine2 = verticalGuideLine2;
  }

  @NonNull
  public static ActivityEcTopScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument component overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEcTopScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view; when attachToRoot is true the view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEcTopScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource passed here ties this binding type to activity_ec_top_screen.
    return ViewDataBinding.<ActivityEcTopScreenBinding>inflateInternal(inflater, R.layout.activity_ec_top_screen, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEcTopScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against a parent, and the view
    // comes back detached.
    return ViewDataBinding.<ActivityEcTopScreenBinding>inflateInternal(inflater, R.layout.activity_ec_top_screen, null, false, component);
  }

  public static ActivityEcTopScreenBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_ec_top_screen tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEcTopScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the parent's bind returns a plain ViewDataBinding.
    return (ActivityEcTopScreenBinding)bind(component, view, R.layout.activity_ec_top_screen);
  }
}
