/*
 * Holds direct references to the views of the ec_dialog_change_download_settings layout: the
 * cancel and OK controls, the radio group with its allow and not-allowed buttons, the title and
 * the description. Both inflate overloads end in bind, which looks up every child id in a fixed
 * order and builds the immutable holder only when all of them are found. The root must be a
 * ConstraintLayout because bind casts it, and getRoot returns that same view for use as the dialog
 * content.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class EcDialogChangeDownloadSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RadioGroup dialogRadioGroup;

  @NonNull
  public final RadioButton printDownloadSettingsAllow;

  @NonNull
  public final TextView printDownloadSettingsDialogTitle;

  @NonNull
  public final RadioButton printDownloadSettingsNotAllowed;

  @NonNull
  public final TextView tvDescription;

  private EcDialogChangeDownloadSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull Button btnOk, @NonNull RadioGroup dialogRadioGroup,
      @NonNull RadioButton printDownloadSettingsAllow,
      @NonNull TextView printDownloadSettingsDialogTitle,
      @NonNull RadioButton printDownloadSettingsNotAllowed, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.dialogRadioGroup = dialogRadioGroup;
    this.printDownloadSettingsAllow = printDownloadSettingsAllow;
    this.printDownloadSettingsDialogTitle = printDownloadSettingsDialogTitle;
    this.printDownloadSettingsNotAllowed = printDownloadSettingsNotAllowed;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcDialogChangeDownloadSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcDialogChangeDownloadSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind always receives the dialog root; the parent still supplies layout
    // params, and attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ec_dialog_change_download_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcDialogChangeDownloadSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of the labeled block with id still set to the view being
    // searched for, so the return inside it is reached only when all seven views exist.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view has the id; a view of another class fails with ClassCastException at this
      // assignment.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dialogRadioGroup;
      RadioGroup dialogRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioGroup == null) {
        break missingId;
      }

      id = R.id.printDownloadSettingsAllow;
      RadioButton printDownloadSettingsAllow = ViewBindings.findChildViewById(rootView, id);
      if (printDownloadSettingsAllow == null) {
        break missingId;
      }

      id = R.id.printDownloadSettingsDialogTitle;
      TextView printDownloadSettingsDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (printDownloadSettingsDialogTitle == null) {
        break missingId;
      }

      id = R.id.printDownloadSettingsNotAllowed;
      RadioButton printDownloadSettingsNotAllowed = ViewBindings.findChildViewById(rootView, id);
      if (printDownloadSettingsNotAllowed == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Even with every child found, a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new EcDialogChangeDownloadSettingsBinding((ConstraintLayout) rootView, btnCancel,
          btnOk, dialogRadioGroup, printDownloadSettingsAllow, printDownloadSettingsDialogTitle,
          printDownloadSettingsNotAllowed, tvDescription);
    }
    // Example: if btn_ok is absent, id still equals R.id.btn_ok, getResourceName gives its full
    // name ending in id/btn_ok, and the exception message names exactly the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
