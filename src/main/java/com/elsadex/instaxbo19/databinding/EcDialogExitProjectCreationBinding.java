/*
 * Maps the ec_dialog_exit_project_creation layout onto ten typed fields: a cancel container, two
 * dividers, discard and overwrite-save rows, a title row and four texts. The static inflate
 * overloads create the view tree, and bind resolves the ten ids in declaration order before
 * calling the private constructor. If any lookup returns null, bind throws a NullPointerException
 * naming that id, so a returned instance always has every field set. getRoot returns the root
 * ConstraintLayout that bind cast from the view it was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class EcDialogExitProjectCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cancel control is itself a ConstraintLayout nested inside the root; since
   * findChildViewById never returns the root, this id must be on a descendant.
   */
  @NonNull
  public final ConstraintLayout clCancelButton;

  /**
   * The dividers are typed as LinearLayout, so the views carrying divider_1 and divider_2 must be
   * LinearLayouts or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout divider1;

  @NonNull
  public final LinearLayout divider2;

  @NonNull
  public final LinearLayout llDiscardButton;

  @NonNull
  public final LinearLayout llOverwriteSave;

  @NonNull
  public final LinearLayout llTitleText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDiscardAndExit;

  @NonNull
  public final TextView tvExitMessage;

  @NonNull
  public final TextView tvSave;

  private EcDialogExitProjectCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCancelButton, @NonNull LinearLayout divider1,
      @NonNull LinearLayout divider2, @NonNull LinearLayout llDiscardButton,
      @NonNull LinearLayout llOverwriteSave, @NonNull LinearLayout llTitleText,
      @NonNull TextView tvCancel, @NonNull TextView tvDiscardAndExit,
      @NonNull TextView tvExitMessage, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clCancelButton = clCancelButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.llDiscardButton = llDiscardButton;
    this.llOverwriteSave = llOverwriteSave;
    this.llTitleText = llTitleText;
    this.tvCancel = tvCancel;
    this.tvDiscardAndExit = tvDiscardAndExit;
    this.tvExitMessage = tvExitMessage;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcDialogExitProjectCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcDialogExitProjectCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added with addView only on request, so the view given to
    // bind is always the dialog root.
    View root = inflater.inflate(R.layout.ec_dialog_exit_project_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcDialogExitProjectCreationBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one exit: the first null found breaks out here with id identifying it, and
    // later lookups are skipped.
    missingId: {
      id = R.id.cl_cancel_button;
      ConstraintLayout clCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (clCancelButton == null) {
        break missingId;
      }

      id = R.id.divider_1;
      LinearLayout divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      LinearLayout divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ll_discard_button;
      LinearLayout llDiscardButton = ViewBindings.findChildViewById(rootView, id);
      if (llDiscardButton == null) {
        break missingId;
      }

      id = R.id.ll_overwrite_save;
      LinearLayout llOverwriteSave = ViewBindings.findChildViewById(rootView, id);
      if (llOverwriteSave == null) {
        break missingId;
      }

      id = R.id.ll_title_text;
      LinearLayout llTitleText = ViewBindings.findChildViewById(rootView, id);
      if (llTitleText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_discard_and_exit;
      TextView tvDiscardAndExit = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscardAndExit == null) {
        break missingId;
      }

      id = R.id.tv_exit_message;
      TextView tvExitMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvExitMessage == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded, so the constructor never receives null.
      return new EcDialogExitProjectCreationBinding((ConstraintLayout) rootView, clCancelButton,
          divider1, divider2, llDiscardButton, llOverwriteSave, llTitleText, tvCancel,
          tvDiscardAndExit, tvExitMessage, tvSave);
    }
    // Example: if tv_save alone is missing, the nine earlier lookups succeed, id ends as
    // R.id.tv_save, and the message reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
