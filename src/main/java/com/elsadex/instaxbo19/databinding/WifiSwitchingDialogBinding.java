/*
 * Binds the wifi_switching_dialog layout. It works the same way as the toggle binding: inflate
 * builds the tree and bind looks up seven required views under a ConstraintLayout root. A missing
 * one stops construction with an exception that names its id. The returned object holds final
 * references that callers read directly, so the views are found only once per binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class WifiSwitchingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertHeading;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final ImageView ivLoader;

  @NonNull
  public final TextView textConnecting;

  /**
   * Declared as a plain View, so the lookup for this id accepts a view of any class.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  private WifiSwitchingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertHeading, @NonNull TextView alertMessage, @NonNull Button btnNegative,
      @NonNull ImageView ivLoader, @NonNull TextView textConnecting, @NonNull View viewBottom,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.alertHeading = alertHeading;
    this.alertMessage = alertMessage;
    this.btnNegative = btnNegative;
    this.ivLoader = ivLoader;
    this.textConnecting = textConnecting;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, so callers can use constraint-specific APIs without a cast.
    return rootView;
  }

  @NonNull
  public static WifiSwitchingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiSwitchingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself. Attaching is then done by hand below when it
    // is requested.
    View root = inflater.inflate(R.layout.wifi_switching_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiSwitchingDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The seven lookups run in the order of the fields. The first one that returns null jumps to
    // the throw after the block, and the views found before it are dropped.
    missingId: {
      id = R.id.alert_heading;
      TextView alertHeading = ViewBindings.findChildViewById(rootView, id);
      if (alertHeading == null) {
        break missingId;
      }

      id = R.id.alert_message;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      // The variable's declared type fixes the generic return type, so a view with this id but of
      // another class fails with a cast error, not a null.
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.ivLoader;
      ImageView ivLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivLoader == null) {
        break missingId;
      }

      id = R.id.textConnecting;
      TextView textConnecting = ViewBindings.findChildViewById(rootView, id);
      if (textConnecting == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new WifiSwitchingDialogBinding((ConstraintLayout) rootView, alertHeading, alertMessage,
          btnNegative, ivLoader, textConnecting, viewBottom, viewTop);
    }
    // Reached only from a break, so id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
