/*
 * Binds the print progress dialog layout: a heading, a negative button, a loader image, a progress
 * indicator and a description text. Callers either inflate the layout resource through one of the
 * inflate overloads or pass an existing tree to bind. Every route ends in bind, which resolves all
 * five views by id in a fixed order and keeps them in final public fields beside the
 * ConstraintLayout root. The first absent view stops the lookups and produces an exception naming
 * that id.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class PrintProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertHeading;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final ImageView ivLoader;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView textDescription;

  private PrintProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertHeading, @NonNull Button btnNegative, @NonNull ImageView ivLoader,
      @NonNull ProgressBar progressIndicator, @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.alertHeading = alertHeading;
    this.btnNegative = btnNegative;
    this.ivLoader = ivLoader;
    this.progressIndicator = progressIndicator;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With false, the inflater returns the layout's
    // root rather than the parent, which bind relies on.
    View root = inflater.inflate(R.layout.print_progress_dialog, parent, false);
    // Requires a non-null parent when true. The one-argument overload passes null with false, so
    // it skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order heading, button, loader, indicator, description. For example, if
    // both ivLoader and text_description are missing, id ends as R.id.ivLoader, and the last two
    // searches never happen.
    missingId: {
      id = R.id.alert_heading;
      TextView alertHeading = ViewBindings.findChildViewById(rootView, id);
      if (alertHeading == null) {
        break missingId;
      }

      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.ivLoader;
      ImageView ivLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivLoader == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast requires the root to be a
      // ConstraintLayout.
      return new PrintProgressDialogBinding((ConstraintLayout) rootView, alertHeading, btnNegative,
          ivLoader, progressIndicator, textDescription);
    }
    // The exception reports the resource name of the single id that broke out of the block, not a
    // list of every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
