/*
 * Binds the custom_alert_dialog layout, whose ConstraintLayout root holds a heading, a message and
 * two action views, to typed fields. inflate builds the view tree and passes it to bind. bind
 * resolves the four children in a fixed order and constructs the binding only if each is found;
 * otherwise it throws, naming the first missing id. btnNegative is held as a TextView, while
 * btnPositive is a Button.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class CustomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertHeading;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final Button btnPositive;

  private CustomAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertHeading, @NonNull TextView alertMessage,
      @NonNull TextView btnNegative, @NonNull Button btnPositive) {
    this.rootView = rootView;
    this.alertHeading = alertHeading;
    this.alertMessage = alertMessage;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so the inflater uses parent only for the root's
    // layout params; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run alert_heading, alert_message, btnNegative, btnPositive in that order. id is
    // overwritten before each one, so if btnNegative is absent the error names btnNegative and
    // btnPositive is never searched.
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
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind fails with ClassCastException on a root of
      // another type even when all four children are present.
      return new CustomAlertDialogBinding((ConstraintLayout) rootView, alertHeading, alertMessage,
          btnNegative, btnPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
