/*
 * Plain view binding for ec_dialog_update_firmware_settings, holding the ConstraintLayout root and
 * six required child views. The inflate overloads inflate the layout, optionally add it to the
 * parent, and hand the tree to bind, which looks up each view by id in a fixed order. The first
 * lookup that returns null leaves the labeled block. That view's id then becomes a
 * NullPointerException message. As a result, a binding object exists only when every field is
 * non-null.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class EcDialogUpdateFirmwareSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnButtonOne;

  @NonNull
  public final ProgressBar pbFirmwareUpdateProgressBar;

  @NonNull
  public final TextView tvButtonTwo;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMessageOne;

  @NonNull
  public final TextView tvMessageTwo;

  private EcDialogUpdateFirmwareSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnButtonOne, @NonNull ProgressBar pbFirmwareUpdateProgressBar,
      @NonNull TextView tvButtonTwo, @NonNull TextView tvHeading, @NonNull TextView tvMessageOne,
      @NonNull TextView tvMessageTwo) {
    this.rootView = rootView;
    this.btnButtonOne = btnButtonOne;
    this.pbFirmwareUpdateProgressBar = pbFirmwareUpdateProgressBar;
    this.tvButtonTwo = tvButtonTwo;
    this.tvHeading = tvHeading;
    this.tvMessageOne = tvMessageOne;
    this.tvMessageTwo = tvMessageTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcDialogUpdateFirmwareSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcDialogUpdateFirmwareSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params; the add is
    // done by hand below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ec_dialog_update_firmware_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcDialogUpdateFirmwareSettingsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the one view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_button_one;
      Button btnButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (btnButtonOne == null) {
        break missingId;
      }

      id = R.id.pb__firmware_update_progress_bar;
      ProgressBar pbFirmwareUpdateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbFirmwareUpdateProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_button_two;
      TextView tvButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonTwo == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_message_one;
      TextView tvMessageOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageOne == null) {
        break missingId;
      }

      id = R.id.tv_message_two;
      TextView tvMessageTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTwo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new EcDialogUpdateFirmwareSettingsBinding((ConstraintLayout) rootView, btnButtonOne,
          pbFirmwareUpdateProgressBar, tvButtonTwo, tvHeading, tvMessageOne, tvMessageTwo);
    }
    // Reached only through a break. The message carries the full resource name, such as
    // "com.elsadex.instaxbo19:id/tv_heading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
