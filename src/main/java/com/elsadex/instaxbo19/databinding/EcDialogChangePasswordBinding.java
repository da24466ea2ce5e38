/*
 * Gives typed access to the ec_dialog_change_password layout: two buttons, a title, a content text
 * and the password EditText. Callers inflate through either overload or bind an already inflated
 * view; both routes check that all five child ids are present before the holder is built. Its
 * fields are final, so one instance always refers to one view tree.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class EcDialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView changePasswordDialogContent;

  @NonNull
  public final TextView changePasswordDialogTitle;

  @NonNull
  public final EditText edtPassword;

  private EcDialogChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChange, @NonNull Button btnClose,
      @NonNull TextView changePasswordDialogContent, @NonNull TextView changePasswordDialogTitle,
      @NonNull EditText edtPassword) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnClose = btnClose;
    this.changePasswordDialogContent = changePasswordDialogContent;
    this.changePasswordDialogTitle = changePasswordDialogTitle;
    this.edtPassword = edtPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcDialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcDialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; passing the parent only lets it size the root
    // from the parent's layout params, and addView attaches the root only when asked.
    View root = inflater.inflate(R.layout.ec_dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcDialogChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first one that returns null ends the block with id
    // naming that view, so one missing view stops the remaining checks.
    missingId: {
      id = R.id.btn_change;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.changePasswordDialogContent;
      TextView changePasswordDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordDialogContent == null) {
        break missingId;
      }

      id = R.id.changePasswordDialogTitle;
      TextView changePasswordDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordDialogTitle == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      // Reaching this line means none of the five lookups returned null, which is what makes the
      // @NonNull fields hold.
      return new EcDialogChangePasswordBinding((ConstraintLayout) rootView, btnChange, btnClose,
          changePasswordDialogContent, changePasswordDialogTitle, edtPassword);
    }
    // getResourceName turns the numeric id, for example R.id.edtPassword, into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
